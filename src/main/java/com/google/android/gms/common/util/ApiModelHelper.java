/*
 * Static one-line wrappers that each cast, construct or set one platform or library object, plus
 * three empty methods; the class keeps no state and its methods need no call order.
 */
package com.google.android.gms.common.util;

import android.graphics.Rect;
import android.media.AudioRouting;
import android.media.RouteDiscoveryPreference;
import android.view.WindowManager;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import dalvik.system.DelegateLastClassLoader;

import java.util.List;

/**
 * Holds outlined calls to newer platform APIs, kept apart from the methods that use them.
 */
public final class ApiModelHelper {

  /**
   * Unchecked cast: a non-null argument of another type throws ClassCastException, while null
   * comes back as null.
   */
  public static AudioRouting.OnRoutingChangedListener asRoutingChangedListener(Object obj) {
    return (AudioRouting.OnRoutingChangedListener) obj;
  }

  public static RouteDiscoveryPreference.Builder createRouteDiscoveryPreferenceBuilder(
      List<String> routeCategories, boolean activeScan) {
    return new RouteDiscoveryPreference.Builder(routeCategories, activeScan);
  }

  public static DelegateLastClassLoader createDelegateLastClassLoader(
      String dexPath, ClassLoader parent) {
    // Classes found in dexPath take precedence over those the parent would supply.
    return new DelegateLastClassLoader(dexPath, parent);
  }

  public static void noOp() {}

  public static void setLayoutInDisplayCutoutMode(
      WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
    // Only the given params object changes.
    layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
  }

  public static void setSystemGestureExclusionRects(DefaultTimeBar view, List<Rect> rects) {
    view.setSystemGestureExclusionRects(rects);
  }

  public static void noOp1() {}

  /**
   * Like noOp and noOp1, this has an empty body.
   */
  public static void noOp2() {}
}
