/*
 * Holds the admin screens' fixed composable pieces: drag handles, close icons, headers, field
 * labels and button contents. Each is a lambda stored once in an object, so callers pass the same
 * instance on every composition, and each just forwards to ScreenHeaderContent or
 * ButtonLabelContent.
 */
package app.authoring

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object AdminSheetSingletons {
    val authorHandle: @Composable () -> Unit = { ScreenHeaderContent.AuthorSheetDragHandle() }
    val authorCloseIcon: @Composable () -> Unit = { ScreenHeaderContent.AuthorSheetCloseIcon() }
    val authorNameLabel: @Composable () -> Unit = { ScreenHeaderContent.AuthorNameHeader() }
    val descriptionLabel: @Composable () -> Unit = { ScreenHeaderContent.AboutAuthorHeader() }
    /**
     * Button content runs in a RowScope, so the lambda takes it as its receiver and passes this on
     * explicitly.
     */
    val addAuthorButtonContent: @Composable RowScope.() -> Unit = { ButtonLabelContent.AddAuthorConfirm(this) }
    val subTopicHandle: @Composable () -> Unit = { ScreenHeaderContent.SubTopicSheetDragHandle() }
    val subTopicCloseIcon: @Composable () -> Unit = { ScreenHeaderContent.SubTopicSheetCloseIcon() }
    val topicLabel: @Composable () -> Unit = { ScreenHeaderContent.SubTopicSheetTopicHeader() }
    val subTopicLabel: @Composable () -> Unit = { ScreenHeaderContent.SubTopicNameHeader() }
    val addSubTopicButtonContent: @Composable RowScope.() -> Unit = { ButtonLabelContent.AddSubTopicConfirm(this) }
}

/**
 * The post-story button's label, which AdminFormContent uses in mode 0.
 */
internal object TopBarSingletons {
    val actionButtonContent: @Composable RowScope.() -> Unit = { ButtonLabelContent.PostStoryConfirm(this) }
}

// The Add Story and Post Story screens' fixed pieces
internal object StoryScreenSingletons {
    /**
     * Titles and back buttons for the two story steps come first. The choose labels feed the final
     * screen's read-only fields.
     */
    val addStoryTitle: @Composable () -> Unit = { ScreenHeaderContent.AddStoryHeader() }
    val addStoryBack: @Composable () -> Unit = { ScreenHeaderContent.AddStoryBackButton() }
    val title: @Composable () -> Unit = { ScreenHeaderContent.StoryTitleHeader() }
    val body: @Composable () -> Unit = { ScreenHeaderContent.StoryBodyHeader() }
    val next: @Composable RowScope.() -> Unit = { ButtonLabelContent.Next(this) }
    val postStoryTitle: @Composable () -> Unit = { ScreenHeaderContent.PostStoryHeader() }
    val postStoryBack: @Composable () -> Unit = { ScreenHeaderContent.PostStoryBackButton() }
    val chooseTopic: @Composable () -> Unit = { ScreenHeaderContent.ChooseTopicHeader() }
    val chooseSubTopic: @Composable () -> Unit = { ScreenHeaderContent.ChooseSubTopicHeader() }
    val chooseAuthor: @Composable () -> Unit = { ScreenHeaderContent.ChooseAuthorHeader() }
}
