/*
 * Declares no members of its own; it merges the listed function and callback interfaces so that
 * one implementing object can be passed to any code expecting one of them, and that object must
 * implement every abstract method they declare.
 */
package app.api;

import functions.Callback0;
import functions.Callback1;
import functions.Callback10;
import functions.Callback11;
import functions.Callback12;
import functions.Callback13;
import functions.Callback14;
import functions.Callback15;
import functions.Callback2;
import functions.Callback3;
import functions.Callback4;
import functions.Callback5;
import functions.Callback6;
import functions.Callback7;
import functions.Callback8;
import functions.Callback9;
import functions.Function2;
import functions.Function6;
import functions.SuspendFunction3;

public interface Registry extends Function2, SuspendFunction3, Callback11, Callback12, Function6, Callback13, Callback14, Callback15, Callback0, Callback1, Callback2, Callback3, Callback4, Callback5, Callback6, Callback7, Callback8, Callback9, Callback10 {
}
