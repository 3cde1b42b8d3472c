/*
 * Parses MPEG transport stream program map sections: consume reads the section header, walks each
 * elementary stream entry and its descriptors, picks a reader for the stream type, and registers
 * it in the shared TsPayloadState under the stream's PID. Other constructors reuse the same fields
 * to hold a track graph (a TrackList with a TrackMap), which is searched by name or id along
 * parent and child links, or to hold two parallel entry arrays that are compared by index. Each
 * method casts the fields to the types it expects, so which methods work depends on the
 * constructor that built the instance.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PmtReader implements SectionPayloadReader {
  public final Object bitArray;
  public final Cloneable mapping;
  public Object output;
  public Object streamTypes;
  public int pid;

  /**
   * The 5-byte scratch buffer fits the largest fixed field read, the 5-byte stream entry header,
   * and pid is this map's own PID, removed from payloadReaders once parsing ends.
   */
  public PmtReader(TsPayloadState output, int pid) {
    super();
    this.output = output;
    this.bitArray = new ParsableBitArray(new byte[5], 5);
    this.mapping = new SparseArray<>();
    this.streamTypes = new SparseIntArray();
    this.pid = pid;
  }

  /**
   * Looks up the id with no exclusion, no match and no child search, so it checks this graph's map
   * and then its ancestors.
   */
  public Track getPayloadReader(int id) {
    return this.findPayloadReader(id, ((TrackList)this.bitArray), null, false);
  }

  /** Parses a program map section and sets up readers for the elementary streams it lists. */
  @Override  // unnamed.SectionPayloadReader
  public void consume(ByteParser data) {
    SparseArray readers = (SparseArray)this.mapping;
    SparseIntArray pids = (SparseIntArray)this.streamTypes;
    ParsableBitArray scratch = (ParsableBitArray)this.bitArray;
    TsPayloadState state = (TsPayloadState)this.output;
    SparseArray payloadReaders = state.payloadReaders;
    SparseBooleanArray trackIds = state.trackIds;
    // Table id 2 marks a program map section, and any other table is ignored.
    if(data.readUnsignedByte() != 2) {
      return;
    }

    TimestampAdjuster timestampAdjuster = state.timestampAdjusters.get(0);
    // The top bit of this byte is the section syntax indicator, and sections without it are
    // dropped.
    if((data.readUnsignedByte() & 0x80) == 0) {
      return;
    }

    // Skips the low byte of the section length, since the loop below bounds itself with bytesLeft.
    data.skipBytes(1);
    int programNumber = data.readUnsignedShort();
    // Skips the version, section number and last section number bytes.
    data.skipBytes(3);
    data.readBytes(scratch.data, 0, 2);
    scratch.setPosition(0);
    scratch.skipBits(3);
    // The PCR PID is the low 13 bits after 3 reserved bits.
    state.pcrPid = scratch.readBits(13);
    data.readBytes(scratch.data, 0, 2);
    scratch.setPosition(0);
    scratch.skipBits(4);
    // Program-level descriptors are skipped whole using the 12-bit program info length.
    data.skipBytes(scratch.readBits(12));
    // Mappings from an earlier section are cleared so that only this section's streams get
    // registered.
    readers.clear();
    pids.clear();
    // Each entry subtracts its 5-byte header plus its ES info length, so an entry with 6 bytes of
    // descriptors uses 11.
    int remaining = data.bytesLeft();
    while(remaining > 0) {
      // Entry header bits: 8 for stream type, 3 reserved, 13 for PID, 4 reserved, 12 for ES info
      // length, 40 bits in all.
      data.readBytes(scratch.data, 0, 5);
      scratch.setPosition(0);
      int streamType = scratch.readBits(8);
      scratch.skipBits(3);
      int elementaryPid = scratch.readBits(13);
      scratch.skipBits(4);
      int esInfoLength = scratch.readBits(12);
      int start = data.position;
      int end = start + esInfoLength;
      // A value of -1 means no recognized descriptor, which sends a private stream type to the
      // default case and a null reader.
      int descriptorStreamType = -1;
      String language = null;
      ArrayList<Descriptor> descriptors = null;
      int audioType = 0;
      while(data.position < end) {
        int tag = data.readUnsignedByte();
        int length = data.readUnsignedByte();
        int next = data.position + length;
        // A descriptor whose declared length passes the end of the ES info ends the loop, and
        // setPosition(end) below resyncs.
        if(next > end) {
          break;
        }

        // This descriptor holds a 32-bit format identifier, and identifiers that match no case
        // leave the type unchanged.
        if(tag == 5) {
          long formatId = data.readUnsignedInt();
          if(formatId == 0x41432D33L) {
            descriptorStreamType = 129;
          }
          else if(formatId == 0x45414333L) {
            descriptorStreamType = 135;
          }
          else if(formatId == 0x41432D34L) {
            descriptorStreamType = 172;
          }
          else if(formatId == 0x48455643L) {
            descriptorStreamType = 36;
          }
        }
        else if(tag == 106) {
          descriptorStreamType = 129;
        }
        else if(tag == 122) {
          descriptorStreamType = 135;
        }
        else if(tag == 127) {
          // For extension descriptors, the first payload byte is the extension tag that picks the
          // type.
          int extensionTag = data.readUnsignedByte();
          if(extensionTag == 21) {
            descriptorStreamType = 172;
          }
          else if(extensionTag == 14) {
            descriptorStreamType = 136;
          }
          else if(extensionTag == 33) {
            descriptorStreamType = 139;
          }
        }
        else if(tag == 123) {
          descriptorStreamType = 138;
        }
        else if(tag == 10) {
          language = data.readString(3, StandardCharsets.UTF_8).trim();
          audioType = data.readUnsignedByte();
        }
        else if(tag == 89) {
          // Each entry takes 8 bytes: a 3-character language, one skipped byte and 4 data bytes.
          descriptors = new ArrayList<>();
          while(data.position < next) {
            String entryLanguage = data.readString(3, StandardCharsets.UTF_8).trim();
            data.readUnsignedByte();
            byte[] entryData = new byte[4];
            data.readBytes(entryData, 0, 4);
            descriptors.add(new Descriptor(entryLanguage, entryData));
          }

          descriptorStreamType = 89;
        }
        else if(tag == 111) {
          descriptorStreamType = 257;
        }

        // Skips whatever part of the descriptor was not read, so unknown tags are stepped over
        // whole.
        data.skipBytes(next - data.position);
      }

      data.setPosition(end);
      // Keeps the full ES info bytes, descriptors included, on the EsInfo.
      byte[] rawData = Arrays.copyOfRange(data.data, start, end);
      EsInfo esInfo = new EsInfo();
      esInfo.audioType = audioType;
      esInfo.descriptors = descriptors == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(descriptors);
      esInfo.rawData = rawData;
      // Private stream types take the type announced by the descriptors.
      if(streamType == 6 || streamType == 5) {
        streamType = descriptorStreamType;
      }

      remaining -= esInfoLength + 5;
      // PIDs already marked in trackIds are skipped, so a repeated map section does not rebuild
      // their readers.
      if(!trackIds.get(elementaryPid)) {
        DescriptorReader descriptorReader = state.descriptorReader;
        Object reader;
        // Several types share a reader with different settings: 129 and 135 give Ac3Reader with 0
        // and 172 with 1, and 136 and 138 give DtsReader with 4096 while 139 uses 5408.
        switch(streamType) {
          case 2:
          case 128: {
            reader = new PesReader(new MpegVideoReader(new PesDescriptors(1, descriptorReader.readDescriptors(esInfo)), "video/mp2t"));
            break;
          }
          case 3:
          case 4: {
            reader = new PesReader(new Mp3Reader(esInfo.getRoleFlags(), language, "video/mp2t"));
            break;
          }
          case 15: {
            reader = new PesReader(new AdtsReader(false, language, esInfo.getRoleFlags(), "video/mp2t"));
            break;
          }
          case 16: {
            reader = new PesReader(new H263Reader(new PesDescriptors(1, descriptorReader.readDescriptors(esInfo))));
            break;
          }
          case 17: {
            reader = new PesReader(new LatmReader(language, esInfo.getRoleFlags()));
            break;
          }
          case 21: {
            reader = new PesReader(new Id3Reader());
            break;
          }
          case 27: {
            reader = new PesReader(new H264Reader(new PesDescriptors(0, descriptorReader.readDescriptors(esInfo)), false, false));
            break;
          }
          case 36: {
            reader = new PesReader(new H265Reader(new PesDescriptors(0, descriptorReader.readDescriptors(esInfo))));
            break;
          }
          case 45: {
            reader = new PesReader(new MpeghReader());
            break;
          }
          case 89: {
            reader = new PesReader(new Id3Reader((List)esInfo.descriptors));
            break;
          }
          case 129:
          case 135: {
            reader = new PesReader(new Ac3Reader(esInfo.getRoleFlags(), 0, language, "video/mp2t"));
            break;
          }
          case 134: {
            reader = new PassthroughPayloadReader(new Format("application/x-scte35", 29));
            break;
          }
          case 136:
          case 138: {
            reader = new PesReader(new DtsReader(esInfo.getRoleFlags(), 4096, language));
            break;
          }
          case 139: {
            reader = new PesReader(new DtsReader(esInfo.getRoleFlags(), 5408, language));
            break;
          }
          case 172: {
            reader = new PesReader(new Ac3Reader(esInfo.getRoleFlags(), 1, language, "video/mp2t"));
            break;
          }
          case 257: {
            reader = new PassthroughPayloadReader(new Format("application/vnd.dvb.ait", 29));
            break;
          }
          default: {
            reader = null;
            break;
          }
        }

        // Key and value are the same PID here, and a null reader is still stored so the PID is
        // recorded.
        pids.put(elementaryPid, elementaryPid);
        readers.put(elementaryPid, reader);
      }
    }

    // Marks every recorded PID in trackIds and trackPids, even those without a reader, but only
    // non-null readers are initialized with the program number, the PID and 8192, then installed
    // under their PID.
    int size = pids.size();
    int index = 0;
    while(index < size) {
      int trackId = pids.keyAt(index);
      int trackPid = pids.valueAt(index);
      trackIds.put(trackId, true);
      state.trackPids.put(trackPid, true);
      TsPayloadReader reader = (TsPayloadReader)readers.valueAt(index);
      if(reader != null) {
        reader.init(timestampAdjuster, state.output, new TrackIdGenerator(programNumber, trackId, 8192));
        payloadReaders.put(trackPid, reader);
      }

      ++index;
    }

    // Drops the reader registered under this map's own PID, then sets remainingPmtCount to zero,
    // calls finish on the output and sets tracksEnded.
    payloadReaders.remove(this.pid);
    state.remainingPmtCount = 0;
    state.output.finish();
    state.tracksEnded = true;
  }

  /**
   * Does nothing, because consume takes everything it needs from the state given to the
   * constructor.
   */
  @Override  // unnamed.SectionPayloadReader
  public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
  }

  /**
   * Scans the children in order and returns the first whose name equals the given one or whose
   * info finds it as an id. Failing that, and only when searchParents is set, it asks the parent's
   * reader recursively, but a blank name returns null before any delegation. A null name throws
   * NullPointerException.
   */
  public Track findStreamByName(String name, boolean searchParents) {
    if(name == null) {
      throw new NullPointerException();
    }

    TrackMap tracks = (TrackMap)this.mapping;
    Iterator iterator = Sequences.asSequence(new TrackIteratorSource(2, tracks)).iterator();
    Track found = null;
    while(iterator.hasNext()) {
      Track track = (Track)iterator.next();
      String trackName = (String)track.info.name;
      if((trackName != null && trackName.equals(name)) || track.info.findId(name) != null) {
        found = track;
        break;
      }
    }

    if(found == null) {
      if(searchParents) {
        TrackList parent = ((TrackList)this.bitArray).parent;
        if(parent != null) {
          PmtReader reader = parent.reader;
          if(Strings.isBlank(name)) {
            return null;
          }

          return reader.findStreamByName(name, true);
        }
      }

      return null;
    }

    return found;
  }

  /**
   * Checks this graph's own map first; with a match, the hit counts only if it equals the match
   * and has the same parent. Otherwise it optionally searches child TrackLists, then the parent,
   * passing this graph as the exclusion. For example, when child C asks parent P, P skips C and
   * then climbs only if its own parent is not C, so the search never walks back along the link it
   * came from.
   */
  public Track findPayloadReader(int id, Track exclude, Track match, boolean searchChildren) {
    TrackList graph = (TrackList)this.bitArray;
    TrackMap tracks = (TrackMap)this.mapping;
    Track result = (Track)TrackMaps.get(tracks, id);
    if(match != null) {
      if(Equality.equal(result, match) && Equality.equal(result.parent, match.parent)) {
        return result;
      }

      result = null;
    }
    else if(result != null) {
      return result;
    }

    if(searchChildren) {
      Iterator iterator = Sequences.asSequence(new TrackIteratorSource(2, tracks)).iterator();
      while(iterator.hasNext()) {
        Track child = (Track)iterator.next();
        if(child instanceof TrackList && !child.equals(exclude)) {
          result = ((TrackList)child).reader.findPayloadReader(id, graph, match, true);
        }
        else {
          result = null;
        }

        if(result != null) {
          break;
        }
      }
    }

    if(result == null) {
      if(graph.parent == null || graph.parent.equals(exclude)) {
        return null;
      }

      return graph.parent.reader.findPayloadReader(id, graph, match, searchChildren);
    }

    return result;
  }

  /**
   * Requires the array-backed constructor, and an index past either array's length throws.
   */
  public boolean hasSameEntry(PmtReader other, int index) {
    return Objects.equals(((ValueEntry[])this.bitArray)[index], ((ValueEntry[])other.bitArray)[index]) && Objects.equals(((TrackEntry[])this.mapping)[index], ((TrackEntry[])other.mapping)[index]);
  }

  public boolean hasEntry(int index) {
    return ((ValueEntry[])this.bitArray)[index] != null;
  }

  /**
   * Collects adaptTo results from every child except exclude, then lets Lists.first choose from
   * the candidates in order: own, the first child match, and the parent's track. The parent is
   * asked only when searchParent is set and it is not the excluded node, and it receives this
   * graph as the node to skip.
   */
  public TrackSet mergeTracks(TrackSet own, Format format, boolean searchParent, Track exclude) {
    TrackList graph = (TrackList)this.bitArray;
    ArrayList<TrackSet> matches = new ArrayList<>();
    TrackListIterator iterator = graph.iterator();
    while(iterator.hasNext()) {
      Track child = (Track)iterator.next();
      TrackSet childMatch = null;
      if(!Equality.equal(child, exclude)) {
        childMatch = child.adaptTo(format);
      }

      if(childMatch != null) {
        matches.add(childMatch);
      }
    }

    TrackSet bestChild = (TrackSet)Lists.first(matches);
    TrackList parent = graph.parent;
    return (TrackSet)Lists.first(ArrayUtils.toList(new TrackSet[]{own, bestChild, parent != null && searchParent && !parent.equals(exclude) ? parent.getTrack(format, graph) : null}));
  }

  public PmtReader(ValueEntry[] entries, TrackEntry[] trackEntries, StreamTypeSet streamTypes, Object output) {
    super();
    // Both arrays must have the same length, because methods index them in parallel. Only
    // trackEntries is cloned, and pid holds the entry count.
    Preconditions.checkArgument(entries.length == trackEntries.length);
    this.bitArray = entries;
    this.mapping = trackEntries.clone();
    this.streamTypes = streamTypes;
    this.output = output;
    this.pid = entries.length;
  }

  /**
   * Graph constructor: the track map starts empty, and output, streamTypes and pid stay at their
   * defaults.
   */
  public PmtReader(TrackList list) {
    super();
    this.bitArray = list;
    this.mapping = new TrackMap(0);
  }
}
