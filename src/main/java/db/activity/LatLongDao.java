/*
 * Contract for reading, adding and removing the lat_and_long points stored under an activity
 * detail id; LatLongDaoImpl implements it.
 */
package db.activity;

import java.util.ArrayList;

import org.alnevia.models.database.RoomLatAndLong;

public interface LatLongDao {
  public abstract ArrayList findByActivityDetailId(String activityDetailId);

  public abstract void insert(RoomLatAndLong latLong);

  public abstract void deleteByActivityDetailId(String activityDetailId);
}
