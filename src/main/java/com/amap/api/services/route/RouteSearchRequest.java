/*
 * Abstract base holding the start/end pair and integer mode shared by route search requests.
 */
package com.amap.api.services.route;

abstract class RouteSearchRequest
{
  public RouteSearch.FromAndTo fromAndTo;
  public int mode;

  public RouteSearchRequest(RouteSearch.FromAndTo paramFromAndTo, int paramInt)
  {
    this.fromAndTo = paramFromAndTo;
    this.mode = paramInt;
  }
}
