package com.telmedex.app;

/**
 * Injector for {@link MyAttendanceApp}.
 */
public interface MyAttendanceApp_GeneratedInjector {
  /**
   * Injects dependencies into the given instance.
   */
  void injectMyAttendanceApp(MyAttendanceApp myAttendanceApp);
}
