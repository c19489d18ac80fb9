/*
 * Empty marker interfaces, one per activity. ActivityComponentImpl implements all of them, so the
 * cast succeeds but sets no field.
 */
package com.fenteren.terracetales.di;

/** What the activity component is cast to before an activity's fields are injected. */
public interface ActivityInjectors {
    interface AuthorActivityInjector {}
    interface BookMarkedStoriesActivityInjector {}
    interface HomeActivityInjector {}
    interface LoginActivityInjector {}
    interface MainActivityInjector {}
    interface MoreComposeActivityInjector {}
    interface ReadStoryActivityInjector {}
    interface StoriesListActivityInjector {}
    interface SubTopicWiseStoriesActivityInjector {}
    interface WebViewComposeActivityInjector {}
}
