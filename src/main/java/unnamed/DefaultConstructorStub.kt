package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Created only through the synthetic default-constructor marker.
class DefaultConstructorStub(marker: DefaultConstructorMarker?)
