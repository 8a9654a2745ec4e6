/*
 * Tests whether a coordinate pair falls inside a fixed polygon. A single shared instance turns the
 * vertex table into a list of edges once. contains scales the query point the same way, returns
 * early on an edge hit, and otherwise sums signed crossings.
 */
package com.baidu.location.geofence;

import java.util.Iterator;
import java.util.LinkedList;

public class ChinaBoundary
  implements GeoRegion
{
  private static ChinaBoundary instance = null;
  /**
   * Each row is an (x, y) vertex in unscaled units, and the last row repeats the first so the ring
   * closes.
   */
  private static final double[][] polygonVertices = { { 120.0618433387417D, 52.99310228080341D }, { 114.4030602114635D, 47.79652316426919D }, { 119.3643163114595D, 47.0727538006688D }, { 111.7970645774334D, 45.24511711870672D }, { 104.9683464256928D, 41.86250415619769D }, { 97.59908065334047D, 43.22977087596662D }, { 90.17261155579693D, 47.84045461669D }, { 87.0887631003547D, 49.35214107249469D }, { 83.03712288618132D, 47.19159646925913D }, { 72.99264485060895D, 39.20573694893438D }, { 78.45303593116243D, 31.72421462055291D }, { 85.9177987174293D, 27.93063907621388D }, { 92.09912961486889D, 27.71669293109786D }, { 95.27333193620382D, 28.98784762533811D }, { 98.44114544032976D, 27.28076394915907D }, { 97.50681546607404D, 24.71427385929992D }, { 97.52260341956044D, 23.71326829445317D }, { 100.0708944887605D, 21.1767365339876D }, { 101.9206763604854D, 21.13303015980818D }, { 105.2746400703396D, 23.11902125989214D }, { 107.2643282303716D, 21.45413888071461D }, { 108.3761342632019D, 17.31459516935326D }, { 113.0483020881062D, 16.81442875978696D }, { 122.2284167146931D, 21.66374045582697D }, { 123.9556508773411D, 35.66412873804383D }, { 124.2746994608336D, 39.77355430531934D }, { 130.842836734007D, 42.33514430285174D }, { 132.9368688827846D, 44.59499883995769D }, { 135.3461562047301D, 48.60080399436555D }, { 131.7265723825281D, 48.00330291274656D }, { 124.4850194031389D, 54.244770450984D }, { 120.0618433387417D, 52.99310228080341D } };
  private LinkedList<GeoSegment> segments = null;

  // Builds the closed polygon edges; coordinates are scaled by 100000.
  private ChinaBoundary()
  {
    int i = polygonVertices.length;
    this.segments = new LinkedList<>();
    // Stopping at length minus one pairs each vertex with the next one, so the 32 rows yield 31
    // edges and the last edge ends back at the start.
    for (int j = 0; j < -1 + i; j++)
    {
      GeoSegment localGeoSegment = new GeoSegment(this, new GeoPoint(this, polygonVertices[j][0] * 100000.0D, polygonVertices[j][1] * 100000.0D), new GeoPoint(this, polygonVertices[(j + 1)][0] * 100000.0D, polygonVertices[(j + 1)][1] * 100000.0D));
      this.segments.add(localGeoSegment);
    }
  }

  /**
   * Builds the instance on the first call and returns that same object afterwards.
   */
  public static ChinaBoundary getInstance()
  {
    if (instance == null)
      instance = new ChinaBoundary();
    return instance;
  }

  // Winding-number point-in-polygon test; a point on an edge, or any error, counts as inside.
  public boolean contains(double paramDouble1, double paramDouble2)
  {
    boolean bool = true;
    try
    {
      // The query point gets the same 100000 scale as the vertices, so the edge tests compare like
      // units.
      GeoPoint localGeoPoint = new GeoPoint(this, 100000.0D * paramDouble1, 100000.0D * paramDouble2);
      Iterator<GeoSegment> localIterator = this.segments.iterator();
      int i = 0;
      while (localIterator.hasNext())
      {
        GeoSegment localGeoSegment = localIterator.next();
        if (localGeoSegment.onSegment(localGeoPoint))
          return true;
        int j = sign(localGeoSegment.cross(localGeoPoint));
        // k and m give where the edge's start and end lie vertically relative to the point.
        int k = sign(localGeoSegment.start.y - localGeoPoint.y);
        int m = sign(localGeoSegment.end.y - localGeoPoint.y);
        // An edge rising past the point, with the point on its positive side, adds one. An edge
        // falling past it on the negative side subtracts one. The half-open comparisons keep a
        // shared vertex from being counted twice.
        if ((j > 0) && (k <= 0) && (m > 0))
          i++;
        if ((j < 0) && (m <= 0) && (k > 0))
          i--;
      }
      return i != 0;
    }
    catch (Exception localException)
    {
    }
    return bool;
  }

  /**
   * Values within 1e-8 of zero map to 0, so a cross product of 5e-9 counts as collinear.
   */
  int sign(double paramDouble)
  {
    if (paramDouble < -1.0E-08D)
      return -1;
    if (paramDouble > 1.0E-08D)
      return 1;
    return 0;
  }
}
