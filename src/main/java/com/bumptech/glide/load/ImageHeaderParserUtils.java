package com.bumptech.glide.load;

import bytes.ByteBufferHelper;

import pool.BytePool;

import stream.PooledBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils
{
    /**
     * Tries each parser in list order and returns the first orientation other than -1. Returns -1
     * for a null stream or when no parser recognizes the data.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream inputStream, BytePool bytePool)
            throws IOException
    {
        int orientation = -1;
        if (inputStream == null)
        {
            return -1;
        }
        // Parsers rely on mark and reset to rewind, so a stream without mark support is wrapped in
        // a pooled buffered stream first.
        if (!inputStream.markSupported())
        {
            inputStream = new PooledBufferedInputStream(inputStream, bytePool);
        }
        // mark up to 5 MB so every parser can read the header from the start
        inputStream.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++)
        {
            ImageHeaderParser parser = parsers.get(i);
            int parsedOrientation;
            try
            {
                parsedOrientation = parser.getOrientation(inputStream, bytePool);
            }
            finally
            {
                // Reset in finally so the next parser, and the caller, start from the marked
                // position even when a parser throws.
                inputStream.reset();
            }
            if (parsedOrientation != -1)
            {
                orientation = parsedOrientation;
                break;
            }
        }
        return orientation;
    }

    /**
     * Returns the first type other than UNKNOWN, or UNKNOWN for a null stream or when no parser
     * recognizes the data.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream inputStream, BytePool bytePool)
            throws IOException
    {
        if (inputStream == null)
        {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported())
        {
            inputStream = new PooledBufferedInputStream(inputStream, bytePool);
        }
        // mark up to 5 MB so every parser can read the header from the start
        inputStream.mark(5242880);
        int size = parsers.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < size; i++)
        {
            ImageHeaderParser parser = parsers.get(i);
            try
            {
                type = parser.getType(inputStream);
            }
            finally
            {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN)
            {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, ByteBuffer buffer)
            throws IOException
    {
        if (buffer == null)
        {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < size; i++)
        {
            ImageHeaderParser parser = parsers.get(i);
            try
            {
                type = parser.getType(buffer);
            }
            finally
            {
                // Rewinds even on failure so every parser reads the buffer from its start.
                ByteBufferHelper.rewind(buffer);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN)
            {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
