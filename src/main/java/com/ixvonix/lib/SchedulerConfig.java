/*
 * Value object pairing a Clock with a map from ConfigKey to ConfigValue. Construction rejects null
 * for either, and equals, hashCode and toString are all built from the pair.
 */
package com.ixvonix.lib;

import java.util.Map;

public final class SchedulerConfig extends BaseSchedulerConfig {
   public final Clock clock;
   public final Map<ConfigKey, BaseSchedulerConfig.ConfigValue> values;

   public SchedulerConfig(Clock clock, Map<ConfigKey, BaseSchedulerConfig.ConfigValue> values) {
      // Each null is rejected with a NullPointerException that names it; the clock is checked
      // first, so when both are null the message is "Null clock".
      if (clock != null) {
         this.clock = clock;
         if (values != null) {
            this.values = values;
         } else {
            throw new NullPointerException("Null values");
         }
      } else {
         throw new NullPointerException("Null clock");
      }
   }

   @Override
   public final Clock getClock() {
      return this.clock;
   }

   @Override
   public final Map<ConfigKey, BaseSchedulerConfig.ConfigValue> getValues() {
      return this.values;
   }

   public final boolean equals(Object obj) {
      boolean matches = true;
      boolean result;
      if (obj == this) {
         result = matches;
      } else {
         result = false;
         // Any BaseSchedulerConfig with an equal clock and equal values matches, read through its
         // getters, so equality is not limited to this class.
         if (obj instanceof BaseSchedulerConfig) {
            BaseSchedulerConfig other = (BaseSchedulerConfig)obj;
            if (!this.clock.equals(other.getClock())) {
               matches = false;
            } else if (!this.values.equals(other.getValues())) {
               matches = false;
            }

            result = matches;
         }
      }

      return result;
   }

   public final int hashCode() {
      // Multiplication binds before ^, so this is ((clock hash ^ 1000003) × 1000003) ^ values hash
      // with int overflow; when both hashes are 0 it gives 1000003 × 1000003 wrapped to
      // −721379959.
      return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
   }

   public final String toString() {
      StringBuilder builder = LogText.startBuilder("SchedulerConfig{clock=");
      builder.append(this.clock);
      builder.append(", values=");
      builder.append(this.values);
      builder.append("}");
      return builder.toString();
   }
}
