/*
 * Static helpers that share no state: running chmod as a separate process, reading a stream into
 * one string, showing an OK-only alert dialog, and parsing delimited key=value pairs into a
 * JSONObject. IO and parse errors are printed and swallowed, not thrown.
 */
package com.misaza.sold.utils;

import android.app.Activity;
import android.app.AlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class BaseHelper
{
  public static void chmod(String mode, String path)
  {
    try
    {
      // The process is neither waited on nor checked, so this returns before chmod finishes.
      Runtime.getRuntime().exec("chmod " + mode + " " + path);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public static String convertStreamToString(InputStream is)
  {
    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
    StringBuilder sb = new StringBuilder();
    try
    {
      while (true)
      {
        String line = reader.readLine();
        if (line == null)
          break;
        // readLine drops line terminators and none are added back, so "a\nb" becomes "ab".
        sb.append(line);
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        // The caller's stream is closed on every path, so it cannot be reused afterward.
        is.close();
      }
      catch (IOException e1)
      {
        e1.printStackTrace();
      }
    }
    return sb.toString();
  }

  public static void log(String tag, String info)
  {
  }

  public static void showDialog(Activity context, String title, String message, int icon)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setIcon(icon);
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setPositiveButton(android.R.string.ok, null);
    builder.show();
  }

  public static JSONObject string2JSON(String src, String split)
  {
    JSONObject json = new JSONObject();
    try
    {
      String[] pairs = src.split(split);
      int i = 0;
      while (i < pairs.length)
      {
        String key = pairs[i].split("=")[0];
        // The value is everything after the first '='. With split "&", "a=1&b=x=y" gives a:"1" and
        // b:"x=y". A pair with no '=' makes substring throw, and the method returns only the pairs
        // parsed before it.
        json.put(key, pairs[i].substring(1 + key.length()));
        i++;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return json;
  }
}
