package com.ixveto.android.taskkiller.widget;

enum MenuItem2 {
	Settings, GeminiApps, Donate, Help, About, Exit
}
