/*
 * Asks an ordered list of image header parsers, one at a time, for an image's orientation or its
 * image type, reading from a parcel file descriptor, an InputStream or a ByteBuffer. Each public
 * method wraps its source in a one-method reader object that runs a single parser and then returns
 * the source to its start. d and h walk the list and stop at the first definite answer. Every
 * parser reads the same source, so each reader must leave it rewound, or the next parser would
 * start partway through the header. The orientation search treats -1 as unknown, and the type
 * search treats UNKNOWN that way.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2
{
  /**
   * Opens a new buffered stream over the descriptor for each parser, so no parser inherits
   * buffered bytes from the one before it; the ArrayPool is handed both to the stream and to the
   * parser.
   */
  public static int a(List<ImageHeaderParser> paramList, final ParcelFileDescriptorRewinder paramParcelFileDescriptorRewinder, final ArrayPool paramArrayPool)
    throws IOException
  {
    return d(paramList, new g_2()
    {
      @Override
      public int a(ImageHeaderParser paramAnonymousImageHeaderParser)
        throws IOException
      {
        RecyclableBufferedInputStream localStream = null;
        try
        {
          // rewindAndGet() is called before the stream is opened, so this parser reads the
          // descriptor from its start.
          localStream = new RecyclableBufferedInputStream(new FileInputStream(paramParcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), paramArrayPool);
          return paramAnonymousImageHeaderParser.getOrientation(localStream, paramArrayPool);
        }
        finally
        {
          // release() is called only when the stream was built; if construction throws, the stream stays
          // null.
          if (localStream != null) {
            localStream.release();
          }
          // rewindAndGet() runs again in finally, even when the parser throws.
          paramParcelFileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }
  
  /**
   * A null stream gives -1 at once, before any parser runs. A stream without mark support is
   * wrapped in a pool-backed buffered stream, so the reset after each parser can work.
   */
  public static int b(List<ImageHeaderParser> paramList, InputStream paramInputStream, final ArrayPool paramArrayPool)
    throws IOException
  {
    if (paramInputStream == null) {
      return -1;
    }
    InputStream localInputStream = paramInputStream;
    if (!paramInputStream.markSupported()) {
      localInputStream = new RecyclableBufferedInputStream(paramInputStream, paramArrayPool);
    }
    // Mark so every parser can read the header and reset to the start
    localInputStream.mark(5242880);
    // The mark limit above is 5,242,880 bytes (5 × 1024 × 1024). Under the InputStream contract,
    // reset() may throw an IOException if a parser reads past that limit. The stream is copied
    // into a final local so the anonymous reader can capture it.
    final InputStream localMarkedStream = localInputStream;
    return d(paramList, new g_2()
    {
      @Override
      public int a(ImageHeaderParser paramAnonymousImageHeaderParser)
        throws IOException
      {
        try
        {
          return paramAnonymousImageHeaderParser.getOrientation(localMarkedStream, paramArrayPool);
        }
        finally
        {
          // Returns the stream to the mark, so the next parser also starts at the first header
          // byte. It runs even when the parser throws, but the exception still propagates and ends
          // the search.
          localMarkedStream.reset();
        }
      }
    });
  }
  
  /**
   * A null buffer gives -1 without asking any parser.
   */
  public static int c(List<ImageHeaderParser> paramList, final ByteBuffer paramByteBuffer, final ArrayPool paramArrayPool)
    throws IOException
  {
    if (paramByteBuffer == null) {
      return -1;
    }
    return d(paramList, new g_2()
    {
      @Override
      public int a(ImageHeaderParser paramAnonymousImageHeaderParser)
        throws IOException
      {
        try
        {
          return paramAnonymousImageHeaderParser.getOrientation(paramByteBuffer, paramArrayPool);
        }
        finally
        {
          // ByteBufferUtil.rewind runs after every parser, whether it returned or threw.
          com.bumptech.glide.util.ByteBufferUtil.rewind(paramByteBuffer);
        }
      }
    });
  }
  
  // Returns the first orientation other than -1, or -1 if no parser knows it
  private static int d(List<ImageHeaderParser> paramList, g_2 paramReader)
    throws IOException
  {
    // Parsers are tried in list order, and an empty list returns -1 at once. Example: if the first
    // parser returns -1 and the second returns 6, the loop returns 6 and never calls a third.
    int i = paramList.size();
    int j = 0;
    while (j < i)
    {
      // Any IOException from the reader propagates out, so later parsers are not tried.
      int k = paramReader.a((ImageHeaderParser)paramList.get(j));
      if (k != -1) {
        return k;
      }
      j += 1;
    }
    return -1;
  }
  
  /**
   * Handles the descriptor per parser in the same way as a, but asks for the image type. The pool
   * is used only for the stream buffer.
   */
  public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> paramList, final ParcelFileDescriptorRewinder paramParcelFileDescriptorRewinder, final ArrayPool paramArrayPool)
    throws IOException
  {
    return h(paramList, new h_2()
    {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser paramAnonymousImageHeaderParser)
        throws IOException
      {
        RecyclableBufferedInputStream localStream = null;
        try
        {
          localStream = new RecyclableBufferedInputStream(new FileInputStream(paramParcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), paramArrayPool);
          return paramAnonymousImageHeaderParser.getType(localStream);
        }
        finally
        {
          if (localStream != null) {
            localStream.release();
          }
          paramParcelFileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }
  
  /**
   * A null stream gives UNKNOWN. Otherwise mark and reset give each parser the same header bytes,
   * as in b.
   */
  public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> paramList, InputStream paramInputStream, final ArrayPool paramArrayPool)
    throws IOException
  {
    if (paramInputStream == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    InputStream localInputStream = paramInputStream;
    if (!paramInputStream.markSupported()) {
      localInputStream = new RecyclableBufferedInputStream(paramInputStream, paramArrayPool);
    }
    // Mark so every parser can read the header and reset to the start
    localInputStream.mark(5242880);
    final InputStream localMarkedStream = localInputStream;
    return h(paramList, new h_2()
    {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser paramAnonymousImageHeaderParser)
        throws IOException
      {
        try
        {
          return paramAnonymousImageHeaderParser.getType(localMarkedStream);
        }
        finally
        {
          localMarkedStream.reset();
        }
      }
    });
  }
  
  /**
   * A null buffer gives UNKNOWN. The buffer is rewound after each parser so the next one sees the
   * same bytes.
   */
  public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> paramList, final ByteBuffer paramByteBuffer)
    throws IOException
  {
    if (paramByteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return h(paramList, new h_2()
    {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser paramAnonymousImageHeaderParser)
        throws IOException
      {
        try
        {
          return paramAnonymousImageHeaderParser.getType(paramByteBuffer);
        }
        finally
        {
          com.bumptech.glide.util.ByteBufferUtil.rewind(paramByteBuffer);
        }
      }
    });
  }
  
  // Returns the first known image type, or UNKNOWN if no parser recognises it
  private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> paramList, h_2 paramReader)
    throws IOException
  {
    // Runs the same first-answer-wins loop as d, with UNKNOWN in place of -1; an empty list gives
    // UNKNOWN.
    int i = paramList.size();
    int j = 0;
    while (j < i)
    {
      ImageHeaderParser.ImageType localImageType = paramReader.a((ImageHeaderParser)paramList.get(j));
      if (localImageType != ImageHeaderParser.ImageType.UNKNOWN) {
        return localImageType;
      }
      j += 1;
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
  
  /**
   * Runs one parser against a source captured by the implementation, for the type search.
   */
  private static abstract interface h_2
  {
    public abstract ImageHeaderParser.ImageType a(ImageHeaderParser paramImageHeaderParser)
      throws IOException;
  }
  
  /**
   * Orientation counterpart of h_2; an implementation returns -1 when the parser cannot tell.
   */
  private static abstract interface g_2
  {
    public abstract int a(ImageHeaderParser paramImageHeaderParser)
      throws IOException;
  }
}
