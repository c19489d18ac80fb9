package com.fenteren.terracetales.data.firebase.model

// The appConfig/1122 document; fields named as the document's, so @JvmField keeps the "is" prefixes
data class AppConfig(
    @JvmField var isAdNeedsToBeShown: Boolean = false,
    @JvmField var isAppHasLegalIssues: Boolean = false,
    @JvmField var isAppUpdateAvailable: Boolean = false,
    @JvmField var isAppUnderMaintenance: Boolean = false,
    val playStoreVersion: Int = 0
)
