package com.vellevia.mboapp.log;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The creation times the device's file system reports for files the test made "days ago": a file's birth time
 * can't be set on the host, so these names answer with the given time, others with their real one.
 */
@Implements(className = "com.vellevia.mboapp.util.FileUtilKt")
public class FileBirthTimes {
    public static final Map<String, Long> BORN = new HashMap<>();

    @Implementation
    public static long getInternalFileCreationDate(String fileName) {
        Long born = BORN.get(fileName);
        return born != null ? born : reflector(FileUtilReflector.class).getInternalFileCreationDate(fileName);
    }

    @ForType(className = "com.vellevia.mboapp.util.FileUtilKt")
    interface FileUtilReflector {
        @Static
        @Direct
        long getInternalFileCreationDate(String fileName);
    }
}
