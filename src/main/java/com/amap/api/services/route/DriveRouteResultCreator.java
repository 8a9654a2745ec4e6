/*
 * Rebuilds a DriveRouteResult from a Parcel for Android's Parcelable machinery. The untyped
 * createFromParcel and newArray overrides only forward to the typed helpers beside them.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

final class DriveRouteResultCreator
  implements Parcelable.Creator
{
  public DriveRouteResult createDriveRouteResult(Parcel paramParcel)
  {
    return new DriveRouteResult(paramParcel);
  }

  public DriveRouteResult[] newDriveRouteResultArray(int paramInt)
  {
    return null;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    // Reading starts at the parcel's current position, so the constructor must read fields in the
    // order they were written.
    return createDriveRouteResult(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    return newDriveRouteResultArray(paramInt);
  }
}
