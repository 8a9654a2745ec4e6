/*
 * Rebuilds a RouteResult from a Parcel for Android's Parcelable machinery. The untyped
 * createFromParcel and newArray overrides forward to the typed helpers.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class RouteResultCreator
  implements Parcelable.Creator
{
  public RouteResult createRouteResult(Parcel paramParcel)
  {
    return new RouteResult(paramParcel);
  }

  public RouteResult[] newRouteResultArray(int paramInt)
  {
    return null;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    // Fields are read back in the order they were written, starting at the parcel's current
    // position.
    return createRouteResult(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    return newRouteResultArray(paramInt);
  }
}
