/*
 * An empty final class with no members, named for the MboApp component tree.
 */
package com.vellevia.mboapp;

public final class MboApp_ComponentTreeDeps {
}
