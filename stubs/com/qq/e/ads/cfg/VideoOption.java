// Stand-in for the GDT ad SDK's video options, built by its Builder.
package com.qq.e.ads.cfg;

public class VideoOption {
	private final boolean autoPlayMuted;
	private final int autoPlayPolicy;
	private final boolean detailPageMuted;

	private VideoOption(Builder builder) {
		this.autoPlayMuted = builder.autoPlayMuted;
		this.autoPlayPolicy = builder.autoPlayPolicy;
		this.detailPageMuted = builder.detailPageMuted;
	}

	public int getAutoPlayPolicy() {
		return autoPlayPolicy;
	}

	public static class Builder {
		private boolean autoPlayMuted;
		private int autoPlayPolicy;
		private boolean detailPageMuted;

		public Builder setAutoPlayMuted(boolean autoPlayMuted) {
			this.autoPlayMuted = autoPlayMuted;
			return this;
		}

		public Builder setAutoPlayPolicy(int autoPlayPolicy) {
			this.autoPlayPolicy = autoPlayPolicy;
			return this;
		}

		public Builder setDetailPageMuted(boolean detailPageMuted) {
			this.detailPageMuted = detailPageMuted;
			return this;
		}

		public VideoOption build() {
			return new VideoOption(this);
		}
	}
}
