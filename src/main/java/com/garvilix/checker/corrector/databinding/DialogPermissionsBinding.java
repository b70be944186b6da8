/*
 * Gives typed access to the title, description and two buttons of the dialog_permissions layout,
 * whose root is a LinearLayout. inflate builds the tree and passes it to bind. bind finds the four
 * views by id in order and throws a NullPointerException naming the first one absent.
 */
package com.garvilix.checker.corrector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvilix.checker.corrector.R;

public final class DialogPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discPermissionsTxt;

  @NonNull
  public final Button dontBtnP;

  @NonNull
  public final Button okBtnPD;

  @NonNull
  public final TextView titlePermissionsTxt;

  private DialogPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discPermissionsTxt, @NonNull Button dontBtnP, @NonNull Button okBtnPD,
      @NonNull TextView titlePermissionsTxt) {
    this.rootView = rootView;
    this.discPermissionsTxt = discPermissionsTxt;
    this.dontBtnP = dontBtnP;
    this.okBtnPD = okBtnPD;
    this.titlePermissionsTxt = titlePermissionsTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind receives the layout's own root. That root is added to parent only
   * when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static DialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Layout ids here are snake_case and each field name follows its id in camel case:
      // disc_permissions_txt becomes discPermissionsTxt and ok_btn_p_d becomes okBtnPD. Changing
      // an id therefore changes the field name.
      id = R.id.disc_permissions_txt;
      TextView discPermissionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (discPermissionsTxt == null) {
        break missingId;
      }

      id = R.id.dont_btn_p;
      // The lookup result is assigned to a Button, so a view of another type under dont_btn_p
      // would fail that assignment at runtime.
      Button dontBtnP = ViewBindings.findChildViewById(rootView, id);
      if (dontBtnP == null) {
        break missingId;
      }

      id = R.id.ok_btn_p_d;
      Button okBtnPD = ViewBindings.findChildViewById(rootView, id);
      if (okBtnPD == null) {
        break missingId;
      }

      id = R.id.title_permissions_txt;
      TextView titlePermissionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (titlePermissionsTxt == null) {
        break missingId;
      }

      return new DialogPermissionsBinding((LinearLayout) rootView, discPermissionsTxt, dontBtnP,
          okBtnPD, titlePermissionsTxt);
    }
    // For example, if ok_btn_p_d is missing, the message ends in "id/ok_btn_p_d", the id's own
    // name rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
