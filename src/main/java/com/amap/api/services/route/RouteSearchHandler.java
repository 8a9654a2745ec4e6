/*
 * Delivers finished route searches to the listener held by the owning RouteSearch. Each message's
 * what code picks the bus, drive or walk callback, the result travels in obj, and an error code
 * travels in the data bundle.
 */
package com.amap.api.services.route;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class RouteSearchHandler extends Handler
{
  final RouteSearch search;

  RouteSearchHandler(RouteSearch paramRouteSearch)
  {
    this.search = paramRouteSearch;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    // When no listener is set, the message is dropped without reading it.
    if (this.search.routeSearchListener != null)
    {
      // Code 10 selects the bus callback, 11 the drive callback and 12 the walk callback; any
      // other code is ignored.
      if (paramMessage.what == 10)
      {
        Bundle localBundle3 = paramMessage.getData();
        // The callback is skipped when getData returns null.
        if (localBundle3 != null)
        {
          // Bundle.getInt returns 0 when the errorCode key is absent.
          int j = localBundle3.getInt("errorCode");
          // The sender must put a BusRouteResult in obj for this code, or the cast throws.
          BusRouteResult localBusRouteResult = (BusRouteResult)paramMessage.obj;
          this.search.routeSearchListener.onBusRouteSearched(localBusRouteResult, j);
        }
      }
      else if (paramMessage.what == 11)
      {
        Bundle localBundle2 = paramMessage.getData();
        if (localBundle2 != null)
        {
          int i = localBundle2.getInt("errorCode");
          DriveRouteResult localDriveRouteResult = (DriveRouteResult)paramMessage.obj;
          this.search.routeSearchListener.onDriveRouteSearched(localDriveRouteResult, i);
        }
      }
      else if (paramMessage.what == 12)
      {
        Bundle localBundle1 = paramMessage.getData();
        if (localBundle1 != null)
        {
          int k = localBundle1.getInt("errorCode");
          WalkRouteResult localWalkRouteResult = (WalkRouteResult)paramMessage.obj;
          this.search.routeSearchListener.onWalkRouteSearched(localWalkRouteResult, k);
        }
      }
    }
  }
}
