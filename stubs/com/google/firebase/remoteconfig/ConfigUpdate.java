// Stand-in for Firebase Remote Config's ConfigUpdate, a real-time update (none comes here).
package com.google.firebase.remoteconfig;

public interface ConfigUpdate {}
