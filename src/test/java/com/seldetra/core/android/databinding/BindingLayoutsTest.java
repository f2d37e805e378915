/*
 * Finds the generated ViewBinding classes under two packages on the test classpath and calls each
 * one's static inflate through reflection. Failures are collected rather than stopping at the
 * first. Classes are found by listing directory resources for each package name, with names sorted
 * and nested classes skipped. A binding that has inflate(LayoutInflater) is inflated alone;
 * otherwise its two-argument inflate gets a FrameLayout parent. The test fails if no binding class
 * was found at all, and otherwise lists each failing binding with its cause.
 */
package com.seldetra.core.android.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.seldetra.core.android.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every checked-in ViewBinding class that is in the build inflates its layout and finds each view
 * it binds (bind() throws when a view is missing or has another type).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // Fresco's views need its pipeline, which the app's Application starts.
    Fresco.initialize(RuntimeEnvironment.getApplication());
    // The inflater wraps the application in the app theme, so themed attributes in the layouts can
    // resolve.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Seldetra));
    List<String> failed = new ArrayList<>();
    // found counts every class tried, so a scan that finds nothing fails below instead of passing
    // with nothing checked.
    int found = 0;
    for (String pkg : new String[] {"com.seldetra.core.android.databinding", "com.seldetra.android.databinding"}) {
      for (Class<?> binding : bindingClasses(pkg)) {
        found++;
        try {
          // ViewBinding generates the one-argument inflate only for layouts that can stand alone,
          // so its absence selects the form that takes a parent.
          if (hasMethod(binding, LayoutInflater.class)) {
            binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
          } else {
            // a <merge> layout: it inflates into the view that hosts it
            binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                .invoke(null, inflater, new FrameLayout(inflater.getContext()));
          }
        } catch (InvocationTargetException e) {
          // invoke wraps whatever inflate throws in InvocationTargetException, so the cause is the
          // real error; it is recorded and the loop goes on.
          failed.add(binding.getSimpleName() + ": " + e.getCause());
        }
      }
    }
    assertTrue("no binding class found", found > 0);
    // The message gives the count, such as 2 of 40 bindings failed, then one line per failing
    // binding.
    assertTrue(failed.size() + " of " + found + " bindings failed:\n" + String.join("\n", failed),
        failed.isEmpty());
  }

  /**
   * getMethod matches the exact parameter types and throws NoSuchMethodException when no such
   * public inflate exists, which becomes false.
   */
  private static boolean hasMethod(Class<?> binding, Class<?>... parameters) {
    try {
      binding.getMethod("inflate", parameters);
      return true;
    } catch (NoSuchMethodException e) {
      return false;
    }
  }

  private static List<Class<?>> bindingClasses(String pkg) throws Exception {
    // The TreeSet drops names seen in more than one classpath directory and keeps the rest sorted,
    // so bindings are tried in name order.
    Set<String> names = new TreeSet<>();
    for (URL dir : Collections.list(
        BindingLayoutsTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
      // Only file URLs can be listed as directories, so a package found inside a jar gives no
      // names and is skipped.
      String[] files = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : null;
      for (String file : files == null ? new String[0] : files) {
        // Names containing a dollar sign are nested classes; only top-level classes whose file
        // ends in Binding.class count, and each keeps its name without the .class suffix.
        if (file.endsWith("Binding.class") && !file.contains("$")) {
          names.add(file.substring(0, file.length() - ".class".length()));
        }
      }
    }
    List<Class<?>> classes = new ArrayList<>();
    for (String name : names) {
      // A name that cannot be loaded throws ClassNotFoundException here and ends the test before
      // any inflating starts.
      classes.add(Class.forName(pkg + "." + name));
    }
    return classes;
  }
}
