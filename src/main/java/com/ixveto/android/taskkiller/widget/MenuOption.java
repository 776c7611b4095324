/*
 * Lists six menu choices, from Settings to Exit.
 */
package com.ixveto.android.taskkiller.widget;

enum MenuOption {
	Settings, GeminiApps, Donate, Help, About, Exit
}
