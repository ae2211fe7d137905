/* Stand-in for the Mintegral ad SDK, an ad service that no registry serves: it answers from a local inventory after a short delay, as a network would. */
package com.mintegral.msdk.out;

public class Frame {
}
