// Stand-in for the BidMachine (its shaded protobuf) SDK class com.explorestack.protobuf.MessageOrBuilder (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.explorestack.protobuf;

public class MessageOrBuilder {
}
