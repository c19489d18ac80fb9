package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.authoring.StoryScreenSingletons

// The app's story text fields, merged under this name: k the story body, l the story title; Y the back arrow.
object c_2 {
    fun Y() = Icons.AutoMirrored.Filled.ArrowBack

    @Composable
    fun k(modifier: Modifier, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) =
        OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, label = StoryScreenSingletons.body)

    @Composable
    fun l(modifier: Modifier, value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) =
        OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, label = StoryScreenSingletons.title, singleLine = true)
}
