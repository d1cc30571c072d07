/*
 * Declares the two map modes, NORMAL and ADDING_POI, visible only within this package.
 */
package com.bralator.melmeno.pet_map.map;

enum MapMode {
    NORMAL,
    ADDING_POI
}
