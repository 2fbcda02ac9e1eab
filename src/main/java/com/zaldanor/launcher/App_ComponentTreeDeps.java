/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.zaldanor.launcher;

public final class App_ComponentTreeDeps {
}
