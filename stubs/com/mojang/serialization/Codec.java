/*
 * Stand-in for the game's serialization codec type; no registry serves it. Nothing here encodes or
 * decodes: the status effect only holds one.
 */
package com.mojang.serialization;

public interface Codec<A> {
}
