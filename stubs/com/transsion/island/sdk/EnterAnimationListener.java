// Stand-in for the vendor Dynamic Island SDK's enter-animation callback (com.transsion.island.sdk),
// not in the tree: EnterIslandControl keeps the listener an app hands in while its window animates
// into the island. No member of it is called here.
package com.transsion.island.sdk;

public interface EnterAnimationListener {
}
