// Stand-in for the GDT ad SDK's video options, built by its Builder. Only the auto-play policy is
// read back; the muting settings have no effect on the stand-in.
package com.qq.e.ads.cfg;

public class VideoOption {
	private final int autoPlayPolicy;

	private VideoOption(Builder builder) {
		this.autoPlayPolicy = builder.autoPlayPolicy;
	}

	public int getAutoPlayPolicy() {
		return autoPlayPolicy;
	}

	public static class Builder {
		private int autoPlayPolicy;

		public Builder setAutoPlayMuted(boolean autoPlayMuted) {
			return this;
		}

		public Builder setAutoPlayPolicy(int autoPlayPolicy) {
			this.autoPlayPolicy = autoPlayPolicy;
			return this;
		}

		public Builder setDetailPageMuted(boolean detailPageMuted) {
			return this;
		}

		public VideoOption build() {
			return new VideoOption(this);
		}
	}
}
