/*
 * Gives Room's EntityInsertionAdapter the insert SQL and parameter binding for one of three
 * tables, chosen once by the selector. Room takes the statement text from createQuery(), then
 * calls bind() with each entity to fill the numbered placeholders before executing the insert.
 * Every statement is INSERT OR REPLACE, so a row that conflicts with an existing one on a unique
 * constraint replaces it instead of failing. Nullable text becomes SQL NULL, and a story's
 * booleans and author are flattened into plain columns.
 */
package app.data.transaction;

import com.fenteren.terracetales.data.firebase.model.Author;
import com.fenteren.terracetales.data.room.TerraceTalesDatabase;
import com.fenteren.terracetales.data.room.entities.StoryEntity;
import com.fenteren.terracetales.data.room.entities.SubTopicEntity;
import com.fenteren.terracetales.data.room.entities.TopicEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

// selector: 0 topics, 1 stories, otherwise sub-topics
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Read by both createQuery() and bind(). The entities passed in must be of the class the
     * selector implies, or the cast in bind() throws ClassCastException.
     */
    public final int selector;

    /**
     * table is fixed for the life of the adapter and picks both the SQL in createQuery() and the binding in bind().
     */
    public EntityInsertAdapter(TerraceTalesDatabase database, int table) {
        super(database);
        selector = table;
    }

    @Override
    public final String createQuery() {
        switch (selector) {
            case 0:
                // The two placeholders are filled in bind() case 0: topic id at 1 and topic name
                // at 2.
                return "INSERT OR REPLACE INTO `topics` (`topicId`,`topicName`) VALUES (?,?)";
            case 1:
                // The fourteen placeholders are bound in bind() by 1-based position, so the column
                // order here and the index numbers there must change together. The author columns
                // sit last, at 10 to 14, even though StoryEntity takes its author before topicId.
                return "INSERT OR REPLACE INTO `stories` (`storyId`,`storyTitle`,`storyBody`,`storyImageUrl`,`storyPostedTimeStamp`,`isBookMarked`,`isRead`,`topicId`,`subTopicId`,`authorId`,`authorName`,`authorImageUrl`,`authorAbout`,`authorJoinedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // The three placeholders are filled in bind()'s default case: sub-topic id at 1,
                // name at 2, and parent topicId at 3.
                return "INSERT OR REPLACE INTO `sub_topics` (`subTopicId`,`subTopicName`,`topicId`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (selector) {
            case 0:
                {
                    // Topics have only two text columns, each bound as a string or as NULL.
                    TopicEntity entity = (TopicEntity) value;
                    if (entity.getTopicId() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, entity.getTopicId());
                    }
                    if (entity.getTopicName() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.getTopicName());
                    }
                    return;
                }
            case 1:
                {
                    StoryEntity entity = (StoryEntity) value;
                    if (entity.getStoryId() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, entity.getStoryId());
                    }
                    if (entity.getStoryTitle() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.getStoryTitle());
                    }
                    if (entity.getStoryBody() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, entity.getStoryBody());
                    }
                    if (entity.getStoryImageUrl() == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, entity.getStoryImageUrl());
                    }
                    // Primitive fields need no null test, so the timestamp is bound as it is.
                    statement.bindLong(5, entity.getStoryPostedTimeStamp());
                    // SQLite has no boolean type, so true binds as 1 and false as 0. The read path
                    // in CursorQuery treats any non-zero value as true.
                    statement.bindLong(6, entity.isBookMarked() ? 1 : 0);
                    statement.bindLong(7, entity.isRead() ? 1 : 0);
                    if (entity.getTopicId() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, entity.getTopicId());
                    }
                    if (entity.getSubTopicId() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, entity.getSubTopicId());
                    }
                    // The author is flattened into five columns at slots 10 to 14.
                    Author author = entity.getAuthor();
                    if (author != null) {
                        if (author.getAuthorId() == null) {
                            statement.bindNull(10);
                        } else {
                            statement.bindString(10, author.getAuthorId());
                        }
                        if (author.getAuthorName() == null) {
                            statement.bindNull(11);
                        } else {
                            statement.bindString(11, author.getAuthorName());
                        }
                        if (author.getAuthorImageUrl() == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, author.getAuthorImageUrl());
                        }
                        if (author.getAuthorAbout() == null) {
                            statement.bindNull(13);
                        } else {
                            statement.bindString(13, author.getAuthorAbout());
                        }
                        if (author.getAuthorJoinedDate() == null) {
                            statement.bindNull(14);
                        } else {
                            statement.bindString(14, author.getAuthorJoinedDate());
                        }
                    } else {
                        // With no author, all five author slots are bound to NULL. CursorQuery
                        // reads five NULL author columns back as a null author, so an Author whose
                        // fields are all null also reads back as a null author.
                        statement.bindNull(10);
                        statement.bindNull(11);
                        statement.bindNull(12);
                        statement.bindNull(13);
                        statement.bindNull(14);
                    }
                    return;
                }
            default:
                {
                    // A sub-topic's topicId is bound as plain text like the other two fields; this
                    // method checks only for null.
                    SubTopicEntity entity = (SubTopicEntity) value;
                    if (entity.getSubTopicId() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, entity.getSubTopicId());
                    }
                    if (entity.getSubTopicName() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, entity.getSubTopicName());
                    }
                    if (entity.getTopicId() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, entity.getTopicId());
                    }
                    return;
                }
        }
    }
}
