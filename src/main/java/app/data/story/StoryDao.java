package app.data.story;

import com.fenteren.terracetales.data.room.TerraceTalesDatabase;

/**
 * Holds the database handle that every story query block runs against.
 */
public final class StoryDao {
   public final TerraceTalesDatabase database;
   public final String logTag;

   public StoryDao(TerraceTalesDatabase database) {
      this.database = database;
      this.logTag = StoryDao.class.getSimpleName();
   }
}
