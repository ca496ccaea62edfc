/*
 * Gives the binary-search seeker a transport-stream timestamp search. The constructor spans the
 * whole stream in time and bytes. TsTimestampSeeker peeks a window from the current position into
 * a reused buffer, and searchPacket walks sync-aligned 188-byte packets for PCRs of one PID. It
 * reports whether the target lies before, inside or after that window, and release drops the
 * buffer data.
 */
package unnamed;

import java.io.IOException;

/** 用于搜寻TS流的{@link BinarySearchSeeker}. */
public final class TsSeekMap extends BinarySearchSeeker
{

	/**
	 * @param timestampAdjuster 相关的{@link TimestampAdjuster}.
	 * @param streamDurationUs 该流的持续时间（以微秒为单位）.
	 * @param inputLength 流的长度（以字节为单位）.
	 * @param pid 用于寻求的PID.
	 */
	public TsSeekMap(TimestampAdjuster timestampAdjuster, long streamDurationUs, long inputLength, int pid)
	{
		super(
				new IdentityMapper(),
				new TsTimestampSeeker(pid, timestampAdjuster),
				streamDurationUs,
				/* floorTimePosition= */ 0,
				/* ceilingTimePosition= */ streamDurationUs + 1,
				/* floorBytePosition= */ 0,
				/* ceilingBytePosition= */ inputLength,
				/* approxBytesPerFrame= */ 188L,
				/* minimumSearchRange= */ 940);
	}

	public static final class TsTimestampSeeker implements TimestampSeeker
	{

		public final int pid;
		public final TimestampAdjuster timestampAdjuster;
		public final ParsableByteArray packetBuffer;

		public TsTimestampSeeker(int pid, TimestampAdjuster timestampAdjuster)
		{
			this.pid = pid;
			this.timestampAdjuster = timestampAdjuster;
			packetBuffer = new ParsableByteArray();
		}

		@Override
		public SeekOperationResult seek(StreamInput input, long targetTimestamp,
				OutputFrameHolder outputFrameHolder) throws IOException, InterruptedException
		{
			final long inputPosition = input.getPosition();
			// Caps the window at 112800 bytes, 600 packets of 188, or at what remains of the
			// input; with 100 bytes left no full packet fits, so the no-timestamp result is
			// returned.
			final int bytesToSearch =
					(int) Math.min(112800L, input.getLength() - inputPosition);
			packetBuffer.reset(bytesToSearch);
			input.peekFully(packetBuffer.data, /* offset= */ 0, bytesToSearch);
			return searchPacket(packetBuffer, targetTimestamp, inputPosition);
		}

		@Override
		public void release()
		{
			packetBuffer.resetData(BuildInfo.EMPTY_BYTE_ARRAY);
		}

		// Timestamps equal to -9223372036854775807L are treated as unset.
		public final SeekOperationResult searchPacket(ParsableByteArray packetBuffer, long targetTimestamp,
				long bufferStartOffset)
		{
			final int endOfData = packetBuffer.limit();
			long endOfLastPacketPosition = -1L;
			long lastFoundPosition = -1L;
			long lastFoundTimestamp = -9223372036854775807L;
			while (packetBuffer.bytesLeft() >= 188)
			{
				int startOfPacket =
						TsUtil.findSyncBytePosition(packetBuffer.data, packetBuffer.getPosition(), endOfData);
				int endOfPacket = startOfPacket + 188;
				// A sync byte found too near the end leaves no whole packet, so scanning stops.
				if (endOfPacket > endOfData)
				{
					break;
				}
				long foundTimestamp = TsUtil.readPcrFromPacket(packetBuffer, startOfPacket, pid);
				if (foundTimestamp != -9223372036854775807L)
				{
					long derivedTimestamp = timestampAdjuster.adjustTsTimestamp(foundTimestamp);
					// Example with target 1,000,000: a first timestamp of 1,200,000 means the
					// target precedes the window, an overestimate; with 800,000 seen earlier, that
					// earlier packet's position is returned.
					if (derivedTimestamp > targetTimestamp)
					{
						if (lastFoundTimestamp == -9223372036854775807L)
						{
							return SeekOperationResult.overestimatedResult(derivedTimestamp, bufferStartOffset);
						}
						return SeekOperationResult.targetFoundResult(bufferStartOffset + lastFoundPosition);
					} else if (100000L + derivedTimestamp > targetTimestamp)
					{
						return SeekOperationResult.targetFoundResult(bufferStartOffset + startOfPacket);
					}
					lastFoundPosition = startOfPacket;
					lastFoundTimestamp = derivedTimestamp;
				}
				packetBuffer.setPosition(endOfPacket);
				endOfLastPacketPosition = endOfPacket;
			}
			// All timestamps seen were too far below the target, so the search resumes after the
			// last whole packet.
			if (lastFoundTimestamp != -9223372036854775807L)
			{
				return SeekOperationResult.underestimatedResult(lastFoundTimestamp, bufferStartOffset + endOfLastPacketPosition);
			} else
			{
				return SeekOperationResult.NO_TIMESTAMP_IN_RANGE_RESULT;
			}
		}
	}
}
