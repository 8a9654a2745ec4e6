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
  public static void chmod(String paramString1, String paramString2)
  {
    try
    {
      Runtime.getRuntime().exec("chmod " + paramString1 + " " + paramString2);
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }

  public static String convertStreamToString(InputStream paramInputStream)
  {
    BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(paramInputStream));
    StringBuilder localStringBuilder = new StringBuilder();
    try
    {
      while (true)
      {
        String str2 = localBufferedReader.readLine();
        if (str2 == null)
          break;
        localStringBuilder.append(str2);
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    finally
    {
      try
      {
        paramInputStream.close();
      }
      catch (IOException localIOException1)
      {
        localIOException1.printStackTrace();
      }
    }
    return localStringBuilder.toString();
  }

  public static void log(String paramString1, String paramString2)
  {
  }

  public static void showDialog(Activity paramActivity, String paramString1, String paramString2, int paramInt)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(paramActivity);
    localBuilder.setIcon(paramInt);
    localBuilder.setTitle(paramString1);
    localBuilder.setMessage(paramString2);
    localBuilder.setPositiveButton(17039370, null);
    localBuilder.show();
  }

  public static JSONObject string2JSON(String paramString1, String paramString2)
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      String[] arrayOfString = paramString1.split(paramString2);
      int i = 0;
      while (i < arrayOfString.length)
      {
        String str = arrayOfString[i].split("=")[0];
        localJSONObject.put(str, arrayOfString[i].substring(1 + str.length()));
        i++;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localJSONObject;
  }
}
