package com.ixveto.android.a.a.lifecycle;

import com.ixveto.android.lib.common.Releasable;

public interface ReleasableComponent extends Releasable {
}
