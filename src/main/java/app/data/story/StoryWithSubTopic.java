/*
 * Immutable value row for a story joined with its sub-topic name and flattened author columns, as
 * built by StoriesWithSubTopicQuery. Equality, hashing and the text form cover all fourteen fields
 * in the same order, so two rows read from identical data are equal and hash alike.
 */
package app.data.story;

import kotlin.jvm.internal.Intrinsics;

public final class StoryWithSubTopic {
   public final String storyId;
   public final String storyTitle;
   public final String storyBody;
   public final String storyImageUrl;
   /**
    * Publication time as read by getLong; a NULL column arrives here as 0.
    */
   public final long storyPostedTimeStamp;
   public final boolean isBookMarked;
   public final boolean isRead;
   public final String subTopicId;
   /**
    * Filled from COALESCE in the join query, so it holds 'Others' when no sub-topic matched.
    */
   public final String subTopicName;
   public final String authorId;
   public final String authorName;
   public final String authorImageUrl;
   public final String authorAbout;
   public final String authorJoinedDate;

   public StoryWithSubTopic(String storyId, String storyTitle, String storyBody, String storyImageUrl, long storyPostedTimeStamp, boolean isBookMarked, boolean isRead, String subTopicId, String subTopicName, String authorId, String authorName, String authorImageUrl, String authorAbout, String authorJoinedDate) {
      // storyId, storyTitle and storyBody must be non-null, and Kotlin's check throws an exception
      // naming the parameter otherwise; the other strings may be null.
      Intrinsics.checkNotNullParameter(storyId, "storyId");
      Intrinsics.checkNotNullParameter(storyTitle, "storyTitle");
      Intrinsics.checkNotNullParameter(storyBody, "storyBody");
      this.storyId = storyId;
      this.storyTitle = storyTitle;
      this.storyBody = storyBody;
      this.storyImageUrl = storyImageUrl;
      this.storyPostedTimeStamp = storyPostedTimeStamp;
      this.isBookMarked = isBookMarked;
      this.isRead = isRead;
      this.subTopicId = subTopicId;
      this.subTopicName = subTopicName;
      this.authorId = authorId;
      this.authorName = authorName;
      this.authorImageUrl = authorImageUrl;
      this.authorAbout = authorAbout;
      this.authorJoinedDate = authorJoinedDate;
   }

   @Override
   public final String toString() {
      // Prints every field, including the full story body, so logging an instance writes the whole
      // text.
      StringBuilder builder = new StringBuilder("StoryWithSubTopic(storyId=").append(this.storyId).append(", storyTitle=").append(this.storyTitle).append(", storyBody=").append(this.storyBody).append(", storyImageUrl=").append(this.storyImageUrl).append(", storyPostedTimeStamp=").append(this.storyPostedTimeStamp).append(", isBookMarked=").append(this.isBookMarked).append(", isRead=").append(this.isRead).append(", subTopicId=").append(this.subTopicId).append(", subTopicName=").append(this.subTopicName).append(", authorId=").append(this.authorId).append(", authorName=").append(this.authorName).append(", authorImageUrl=").append(this.authorImageUrl).append(", authorAbout=").append(this.authorAbout).append(", authorJoinedDate=");
      return builder.append(this.authorJoinedDate).append(')').toString();
   }

   @Override
   public final int hashCode() {
      // Uses a 31-based hash: each field's hash is added and the total multiplied by 31, and the
      // last field is added without the multiply.
      int result = this.storyId.hashCode() * 31;
      result = (result + this.storyTitle.hashCode()) * 31;
      result = (result + this.storyBody.hashCode()) * 31;
      // A null storyImageUrl and an empty one both add 0 here, because the empty string hashes to
      // 0; equals still tells them apart.
      result = (result + (this.storyImageUrl == null ? 0 : this.storyImageUrl.hashCode())) * 31;
      // Long.hashCode folds the high and low 32 bits together with XOR; for example, 1L gives 1.
      result = (result + Long.hashCode(this.storyPostedTimeStamp)) * 31;
      // Booleans add 1 for true and 0 for false.
      result = (result + (this.isBookMarked ? 1 : 0)) * 31;
      result = (result + (this.isRead ? 1 : 0)) * 31;
      result = (result + (this.subTopicId == null ? 0 : this.subTopicId.hashCode())) * 31;
      result = (result + (this.subTopicName == null ? 0 : this.subTopicName.hashCode())) * 31;
      result = (result + (this.authorId == null ? 0 : this.authorId.hashCode())) * 31;
      result = (result + (this.authorName == null ? 0 : this.authorName.hashCode())) * 31;
      result = (result + (this.authorImageUrl == null ? 0 : this.authorImageUrl.hashCode())) * 31;
      result = (result + (this.authorAbout == null ? 0 : this.authorAbout.hashCode())) * 31;
      return result + (this.authorJoinedDate == null ? 0 : this.authorJoinedDate.hashCode());
   }

   @Override
   public final boolean equals(Object other) {
      // Identity is a shortcut; after it, any object that is not a StoryWithSubTopic, including
      // null, is unequal.
      if (this == other) {
         return true;
      } else if (!(other instanceof StoryWithSubTopic)) {
         return false;
      } else {
         StoryWithSubTopic that = (StoryWithSubTopic)other;
         // Fields are compared in declaration order with null-safe equality, and the first
         // difference returns false.
         if (!Intrinsics.areEqual(this.storyId, that.storyId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.storyTitle, that.storyTitle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.storyBody, that.storyBody)) {
            return false;
         } else if (!Intrinsics.areEqual(this.storyImageUrl, that.storyImageUrl)) {
            return false;
         } else if (this.storyPostedTimeStamp != that.storyPostedTimeStamp) {
            return false;
         } else if (this.isBookMarked != that.isBookMarked) {
            return false;
         } else if (this.isRead != that.isRead) {
            return false;
         } else if (!Intrinsics.areEqual(this.subTopicId, that.subTopicId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subTopicName, that.subTopicName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.authorId, that.authorId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.authorName, that.authorName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.authorImageUrl, that.authorImageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.authorAbout, that.authorAbout)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.authorJoinedDate, that.authorJoinedDate);
         }
      }
   }
}
