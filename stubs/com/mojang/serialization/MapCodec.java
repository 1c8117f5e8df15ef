// Stand-in for DataFixerUpper's MapCodec: only the type this mod names.
package com.mojang.serialization;

public abstract class MapCodec<A> {
}
