/*
 * A ViewModel that declares no state or behavior of its own.
 */
package com.elrenex.launcher.dev

import androidx.lifecycle.ViewModel

class TestViewModel: ViewModel()
