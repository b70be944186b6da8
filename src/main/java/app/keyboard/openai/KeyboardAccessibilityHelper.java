/*
 * Exposes each key of a MyKeyboardView to accessibility services as a virtual view whose id is the
 * key's index in the given list. Hit testing, node bounds and the visible-view list all come from
 * each key's x, y, width and height. The list is stored by reference, so ids follow its current
 * order and size.
 */
package app.keyboard.openai;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.dranofen.checker.corrector.MyKeyboardView;

import ef.y_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.keyboard.KeyboardKey;

public final class KeyboardAccessibilityHelper extends ExploreByTouchHelper {
    public final MyKeyboardView keyboardView;
    public final List<KeyboardKey> keys;

    public KeyboardAccessibilityHelper(MyKeyboardView myKeyboardView, List<KeyboardKey> list) {
        super(myKeyboardView);
        this.keyboardView = myKeyboardView;
        this.keys = list;
    }

    // Returns the index of the first key whose bounds contain the point, or -1 if none does.
    @Override
    public int getVirtualViewAt(float x, float y) {
        Object match;
        List<KeyboardKey> list = this.keys;
        // Rebuilds one Rect per key on every call, in list order, so a rect's position in
        // arrayList equals that key's id.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (KeyboardKey keyboardKey : list) {
            arrayList.add(new Rect(keyboardKey.getX(), keyboardKey.getY(), keyboardKey.getX() + keyboardKey.getWidth(), keyboardKey.getY() + keyboardKey.getHeight()));
        }
        Iterator it = arrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                match = it.next();
                // Coordinates are truncated to int, and Rect.contains includes left and top but
                // excludes right and bottom, so for a key at x=0 with width 50, x=49.9 hits it and
                // x=50.0 does not.
                if (((Rect) match).contains((int) x, (int) y)) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        Rect rect = (Rect) match;
        if (rect != null) {
            return arrayList.indexOf(rect);
        }
        // -1 equals ExploreByTouchHelper.HOST_ID, so a touch outside every key is attributed to
        // the keyboard view itself.
        return -1;
    }

    @Override
    public void getVisibleVirtualViews(List<Integer> list) {
        // Reports ids 0 through size-1; an empty key list reports none.
        int size = this.keys.size();
        for (int index = 0; index < size; index++) {
            list.add(Integer.valueOf(index));
        }
    }

    @Override
    public boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle bundle) {
        return false;
    }

    @Override
    public void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        node.j0(y_2.b(this.keyboardView.getClass()).c());
        KeyboardKey keyboardKey = CollectionsKt.getOrNull(this.keys, virtualViewId);
        // Falls back to an empty description when the id is out of range or the key returns null,
        // so the description is never null.
        CharSequence charSequence = "";
        if (keyboardKey != null) {
            Context context = this.keyboardView.getContext();
            CharSequence description = keyboardKey.getDescription(context);
            if (description != null) {
                charSequence = description;
            }
        }
        node.setContentDescription(charSequence);
        // Uses getKeyBounds so the node covers the same rectangle that getVirtualViewAt hit-tests.
        node.setBoundsInParent(getKeyBounds(virtualViewId));
    }

    public final Rect getKeyBounds(int virtualViewId) {
        KeyboardKey keyboardKey = CollectionsKt.getOrNull(this.keys, virtualViewId);
        if (keyboardKey == null) {
            // An out-of-range id yields an empty Rect at (0,0,0,0) instead of throwing.
            return new Rect();
        }
        // Right and bottom are origin plus size: x=10, y=20, width 30, height 40 gives (10, 20,
        // 40, 60).
        Rect rect = new Rect();
        rect.left = keyboardKey.getX();
        rect.top = keyboardKey.getY();
        rect.right = keyboardKey.getX() + keyboardKey.getWidth();
        rect.bottom = keyboardKey.getY() + keyboardKey.getHeight();
        return rect;
    }
}
