/*
 * Shows a single-line outlined search field whose text belongs to the caller: each keystroke goes
 * to onQueryChange, and the field shows only what comes back as query. It can also take keyboard
 * focus when it first appears.
 */
package com.seldetra.core.android.search.autocomplete

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/**
 * The search field with a search icon: the query comes from the caller, a clear button shows while
 * showClear is set and the query has text, and the keyboard's search action runs onSearch.
 */
@Composable
fun SearchBarWithButton(
    modifier: Modifier,
    query: String,
    hint: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    onSearch: (String) -> Unit,
    enabled: Boolean,
    keyboardOptions: KeyboardOptions,
    showClear: Boolean,
    requestFocus: Boolean
) {
    // The FocusRequester is remembered so the same instance stays attached to the field across
    // recompositions; the effect below asks this exact instance for focus.
    val focusRequester = remember { FocusRequester() }
    // The clear icon is dropped whenever the query is empty, so showClear true with query "" shows
    // no icon. The keyboard only calls onSearch when keyboardOptions sets the Search IME action.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.focusRequester(focusRequester),
        enabled = enabled,
        singleLine = true,
        placeholder = { Text(hint) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        trailingIcon = if (showClear && query.isNotEmpty()) {
            { IconButton(onClick = onClear) { Icon(Icons.Filled.Close, contentDescription = "Clear") } }
        } else null,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onSearch = { onSearch(query) })
    )
    // LaunchedEffect keyed on Unit runs once while this branch stays composed; if requestFocus
    // turns false and then true again, the effect leaves and re-enters composition and asks for
    // focus again.
    if (requestFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
