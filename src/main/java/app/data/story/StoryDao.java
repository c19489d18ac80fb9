/*
 * Holds the database and offers blocking story reads, each done by creating a query block over
 * this DAO and calling run() on it.
 */
package app.data.story;

import com.fenteren.terracetales.data.room.TerraceTalesDatabase;
import com.fenteren.terracetales.data.room.entities.StoryEntity;

import java.util.List;

public final class StoryDao {
   /**
    * Every query block reaches its database through this field.
    */
   public final TerraceTalesDatabase database;
   public final String logTag;

   public StoryDao(TerraceTalesDatabase database) {
      this.database = database;
      this.logTag = StoryDao.class.getSimpleName();
   }

   // Blocking reads, called on Dispatchers.IO.
   public int getStoryCountByAuthorId(String authorId) {
      return new AuthorStoryCountQuery(this, authorId).run();
   }

   public List<StoryEntity> getBookmarkedStories() {
      return new BookmarkedStoriesQuery(this).run();
   }
}
