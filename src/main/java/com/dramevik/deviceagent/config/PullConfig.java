package com.dramevik.deviceagent.config;

import app.keyapi.TextBuilder;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.List;

import org.immutables.value.Generated;

@Generated(from = "AbstractPullConfig", generator = "Immutables")
public final class PullConfig implements AbstractPullConfig {
  private final int installationIntervalSeconds;
  private final int deactivationIntervalSeconds;
  private final int periodicIntervalMinutes;
  private final boolean periodicOn;

  private PullConfig(
      int installationIntervalSeconds,
      int deactivationIntervalSeconds,
      int periodicIntervalMinutes,
      boolean periodicOn) {
    this.installationIntervalSeconds = installationIntervalSeconds;
    this.deactivationIntervalSeconds = deactivationIntervalSeconds;
    this.periodicIntervalMinutes = periodicIntervalMinutes;
    this.periodicOn = periodicOn;
  }

  @Override
  public int installationIntervalSeconds() {
    return installationIntervalSeconds;
  }

  @Override
  public int deactivationIntervalSeconds() {
    return deactivationIntervalSeconds;
  }

  @Override
  public int periodicIntervalMinutes() {
    return periodicIntervalMinutes;
  }

  @Override
  public boolean periodicOn() {
    return periodicOn;
  }

  public final PullConfig withInstallationIntervalSeconds(int value) {
    if (this.installationIntervalSeconds == value) return this;
    return new PullConfig(value, this.deactivationIntervalSeconds, this.periodicIntervalMinutes, this.periodicOn);
  }

  public final PullConfig withDeactivationIntervalSeconds(int value) {
    if (this.deactivationIntervalSeconds == value) return this;
    return new PullConfig(this.installationIntervalSeconds, value, this.periodicIntervalMinutes, this.periodicOn);
  }

  public final PullConfig withPeriodicIntervalMinutes(int value) {
    if (this.periodicIntervalMinutes == value) return this;
    return new PullConfig(this.installationIntervalSeconds, this.deactivationIntervalSeconds, value, this.periodicOn);
  }

  public final PullConfig withPeriodicOn(boolean value) {
    if (this.periodicOn == value) return this;
    return new PullConfig(this.installationIntervalSeconds, this.deactivationIntervalSeconds, this.periodicIntervalMinutes, value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof PullConfig
        && equalTo((PullConfig) another);
  }

  private boolean equalTo(PullConfig another) {
    return installationIntervalSeconds == another.installationIntervalSeconds
        && deactivationIntervalSeconds == another.deactivationIntervalSeconds
        && periodicIntervalMinutes == another.periodicIntervalMinutes
        && periodicOn == another.periodicOn;
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + installationIntervalSeconds;
    h += (h << 5) + deactivationIntervalSeconds;
    h += (h << 5) + periodicIntervalMinutes;
    h += (h << 5) + (periodicOn ? 1231 : 1237);
    return h;
  }

  @Override
  public String toString() {
    return TextBuilder.newBuilder("PullConfig{installationIntervalSeconds=")
        .append(installationIntervalSeconds)
        .append(", deactivationIntervalSeconds=").append(deactivationIntervalSeconds)
        .append(", periodicIntervalMinutes=").append(periodicIntervalMinutes)
        .append(", periodicOn=").append(periodicOn)
        .append("}")
        .toString();
  }

  public static PullConfig copyOf(AbstractPullConfig instance) {
    if (instance instanceof PullConfig) {
      return (PullConfig) instance;
    }
    return PullConfig.builder()
        .from(instance)
        .build();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Generated(from = "AbstractPullConfig", generator = "Immutables")
  public static final class Builder {
    private static final long INIT_BIT_INSTALLATION_INTERVAL_SECONDS = 0x1L;
    private static final long INIT_BIT_DEACTIVATION_INTERVAL_SECONDS = 0x2L;
    private static final long INIT_BIT_PERIODIC_INTERVAL_MINUTES = 0x4L;
    private static final long INIT_BIT_PERIODIC_ON = 0x8L;
    private long initBits = 0xfL;

    private int installationIntervalSeconds;
    private int deactivationIntervalSeconds;
    private int periodicIntervalMinutes;
    private boolean periodicOn;

    private Builder() {
    }

    @CanIgnoreReturnValue
    public final Builder from(AbstractPullConfig instance) {
      requireNonNull(instance, "instance");
      installationIntervalSeconds(instance.installationIntervalSeconds());
      deactivationIntervalSeconds(instance.deactivationIntervalSeconds());
      periodicIntervalMinutes(instance.periodicIntervalMinutes());
      periodicOn(instance.periodicOn());
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder installationIntervalSeconds(int installationIntervalSeconds) {
      this.installationIntervalSeconds = installationIntervalSeconds;
      initBits &= ~INIT_BIT_INSTALLATION_INTERVAL_SECONDS;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder deactivationIntervalSeconds(int deactivationIntervalSeconds) {
      this.deactivationIntervalSeconds = deactivationIntervalSeconds;
      initBits &= ~INIT_BIT_DEACTIVATION_INTERVAL_SECONDS;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder periodicIntervalMinutes(int periodicIntervalMinutes) {
      this.periodicIntervalMinutes = periodicIntervalMinutes;
      initBits &= ~INIT_BIT_PERIODIC_INTERVAL_MINUTES;
      return this;
    }

    @CanIgnoreReturnValue
    public final Builder periodicOn(boolean periodicOn) {
      this.periodicOn = periodicOn;
      initBits &= ~INIT_BIT_PERIODIC_ON;
      return this;
    }

    public PullConfig build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new PullConfig(
          installationIntervalSeconds,
          deactivationIntervalSeconds,
          periodicIntervalMinutes,
          periodicOn);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_INSTALLATION_INTERVAL_SECONDS) != 0) attributes.add("installationIntervalSeconds");
      if ((initBits & INIT_BIT_DEACTIVATION_INTERVAL_SECONDS) != 0) attributes.add("deactivationIntervalSeconds");
      if ((initBits & INIT_BIT_PERIODIC_INTERVAL_MINUTES) != 0) attributes.add("periodicIntervalMinutes");
      if ((initBits & INIT_BIT_PERIODIC_ON) != 0) attributes.add("periodicOn");
      return "Cannot build PullConfig, some of required attributes are not set " + attributes;
    }
  }
}
