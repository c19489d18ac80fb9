package app.data.transaction;

import kotlin.Unit;

import com.fenteren.terracetales.data.room.entities.StoryEntity;
import com.fenteren.terracetales.data.room.entities.SubTopicEntity;
import com.fenteren.terracetales.data.room.entities.TopicEntity;

import java.util.List;
import java.util.concurrent.Callable;

// Runs one of the DAO's write tasks, chosen by selector.
public final class MultiTask implements Callable {
    public final int selector;
    public final Object target;
    public final Object argument;

    public MultiTask(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    /**
     * This sets the same fields as the other constructor with the parameters in the other order.
     * The position of the int picks the overload.
     */
    public MultiTask(Object argument, Object target, int selector) {
        this.selector = selector;
        this.argument = argument;
        this.target = target;
    }

    /**
     * 0 inserts a story, 1 a sub-topic, 2 deletes a whole list of stories through one
     * handleMultiple, and every other value, which in practice is 3, a topic. Target and argument
     * must have the types each case casts to, or a ClassCastException is thrown.
     */
    public final Unit execute() {
        Unit result = Unit.INSTANCE;
        int sel = selector;
        Object arg = this.argument;
        Object tgt = this.target;
        switch (sel) {
            case 0:
                {
                    DaoHolder holder = (DaoHolder) tgt;
                    holder.database.beginTransaction();
                    // endTransaction() sits in finally, so it runs even when the insert throws.
                    // setTransactionSuccessful() is reached only after the insert returns.
                    try {
                        holder.storyInsert.insert((StoryEntity) arg);
                        holder.database.setTransactionSuccessful();
                    } finally {
                        holder.database.endTransaction();
                    }
                    return result;
                }
            case 1:
                {
                    DaoHolder holder = (DaoHolder) tgt;
                    holder.database.beginTransaction();
                    try {
                        holder.subTopicInsert.insert((SubTopicEntity) arg);
                        holder.database.setTransactionSuccessful();
                    } finally {
                        holder.database.endTransaction();
                    }
                    return result;
                }
            case 2:
                {
                    DaoHolder holder = (DaoHolder) tgt;
                    holder.database.beginTransaction();
                    // The whole list goes in between a single beginTransaction() and endTransaction(), so if any item throws,
                    // setTransactionSuccessful() is skipped for the entire list.
                    try {
                        holder.storyDelete.handleMultiple((List) arg);
                        holder.database.setTransactionSuccessful();
                    } finally {
                        holder.database.endTransaction();
                    }
                    return result;
                }
            default:
                {
                    DaoHolder holder = (DaoHolder) tgt;
                    holder.database.beginTransaction();
                    try {
                        holder.topicInsert.insert((TopicEntity) arg);
                        holder.database.setTransactionSuccessful();
                    } finally {
                        holder.database.endTransaction();
                    }
                    return result;
                }
        }
    }

    @Override
    public final Object call() {
        Unit result = Unit.INSTANCE;
        int sel = selector;
        Object arg = this.argument;
        Object tgt = this.target;
        switch (sel) {
            case 0:
                {
                    execute();
                    return result;
                }
            case 1:
                {
                    execute();
                    return result;
                }
            case 2:
                {
                    execute();
                    return result;
                }
            default:
                {
                    execute();
                    return result;
                }
        }
    }
}
