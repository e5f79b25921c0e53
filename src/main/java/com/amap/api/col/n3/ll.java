/*
 * Sends the request held in an lq and returns the bytes in field a of the lr it gets back, with
 * one fallback attempt. a(lq, boolean) gets a type from lo.a, sends once with it and, when
 * lo.a(type) is true, retries with type 3 after a failure or an empty body. a(lq) and b(lq) differ
 * in the gzip flag and in logging through kf.
 */
package com.amap.api.col.n3;

import java.net.Proxy;
import java.net.URLConnection;

public class ll
{
  public static String b = "";
  public static int a;
  private static ll c;

  /**
   * Creates the shared instance on the first call and returns that same instance afterwards.
   */
  public static ll a()
  {
    if (c == null)
      c = new ll();
    return c;
  }

  public static byte[] a(lq request)
    throws jg
  {
    byte[] result = null;
    try
    {
      lr response = a(request, true);
      if (response != null) {
        result = response.a;
      }
    } catch (jg e) {
      throw e;
    }
    catch (Throwable e) {
      throw new jg("未知的错误");
    }
    return result;
  }

  public byte[] b(lq request)
    throws jg
  {
    byte[] result = null;
    try
    {
      lr response = a(request, false);
      if (response != null) {
        result = response.a;
      }
    } catch (jg e) {
      throw e;
    }
    catch (Throwable e) {
      kf.a(e, "bm", "msp");
      throw new jg("未知的错误");
    }
    return result;
  }

  /**
   * Rejects a null request, or a null or empty URL, by throwing jg before any lo is built.
   */
  protected static void c(lq request)
    throws jg
  {
    if (request == null) {
      throw new jg("requeust is null");
    }
    if ((request.getURL() == null) || ("".equals(request.getURL()))) {
      throw new jg("request url is empty");
    }
  }

  public static lr a(lq request, boolean isGzip)
    throws jg
  {
    int type = lo.a(request);
    lr resultAdapter;
    try {
      resultAdapter = a(request, isGzip, type);
    } catch (jg e) {
      if (!lo.a(type)) {
        throw e;
      }
      resultAdapter = null;
    }
    // Example: the first try throws or returns zero bytes while lo.a(type) is true, so the code
    // falls through to a second try with type 3; otherwise the first result, possibly null, is
    // returned.
    if (((resultAdapter != null) && (resultAdapter.a != null) && (resultAdapter.a.length > 0)) || 
      (!lo.a(type))) {
      return resultAdapter;
    }
    try
    {
      return a(request, isGzip, 3);
    }
    catch (jg e) {
      throw e;
    }
  }

  public static lr a(lq request, boolean isGzip, int type)
    throws jg
  {
    try
    {
      c(request);

      Proxy proxy = request.c == null ? null : request.c;

      lo bret = new lo(request.a, request.b, proxy, isGzip);
      return bret.a(request.b(), request.c(), request.isIPRequest(), request.getIPDNSName(), request.getRequestHead(), request.d(), request.isIgnoreGZip(), type);
    }
    catch (jg e)
    {
      throw e;
    } catch (Throwable e) {
      e.printStackTrace();
      throw new jg("未知的错误");
    }
  }

  public static abstract interface a_2
  {
    public abstract URLConnection a();
  }
}
