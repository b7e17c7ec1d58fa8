package utils

import java.io.File

/**
 * Files the screens keep in the app's storage, such as a cropped avatar.
 */
object FileUtils {
    /**
     * An empty path gives null rather than a File. JvmStatic lets Java callers use these as static
     * methods.
     */
    @JvmStatic
    fun getFile(path: String): File? = if (path.isEmpty()) null else File(path)

    /**
     * Makes the directory and its parents when it is missing.
     */
    @JvmStatic
    fun createDirectory(directory: File?) {
        if (directory != null && !directory.exists()) {
            directory.mkdirs()
        }
    }

    /**
     * Makes an empty file at the path, and its directory, when it is missing.
     */
    @JvmStatic
    fun createFile(path: String): File {
        val file = File(path)
        createDirectory(file.parentFile)
        // createNewFile leaves an existing file and its content as they are. It throws IOException
        // when the file cannot be made.
        file.createNewFile()
        return file
    }
}
