/*
 * Contract for loading, adding and removing activity detail records keyed by a string id;
 * ActivityDetailDaoImpl implements it.
 */
package db.activity;

import java.util.ArrayList;

import org.alnevia.models.database.RoomActivityDetail;

public interface ActivityDetailDao {
  public abstract ArrayList getAll();

  public abstract RoomActivityDetail findById(String id);

  public abstract void insert(RoomActivityDetail rowActivityDetail);

  public abstract void deleteById(String id);
}
