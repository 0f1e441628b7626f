/*
 * Static helpers for files on disk and in the file centre. They read the current Struts request
 * for uploaded files, extract zip and rar archives, build zip archives and list or find files in
 * directory trees. They also copy CAD files and print templates into the web application's common
 * folders, and find or create project folders in the WORK_FLOW_STUFF space. The listing helpers
 * share one private walker that sorts each directory, so their results come in a stable
 * depth-first order. Most methods report failure by returning null or false and logging the
 * message, rather than throwing.
 */
package cn.syvatec.buildland.utils;

import com.github.junrar.Junrar;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.dispatcher.multipart.MultiPartRequestWrapper;

/**
 * 文件操作：上传的文件，zip/rar 的解压与 zip 压缩，目录查找与删除，平台目录下的文件，文件中心的目录
 */
public class FileUtil {

    private static final Log log = LogFactory.getLog(FileUtil.class);

    /** 压缩包中没有标明 UTF-8 的文件名按 GBK 解码 */
    private static final Charset ZIP_CHARSET = Charset.forName("GBK");

    // ------------------------------------------------------------------ uploads

    /**
     * 当前请求上传的文件中扩展名为 ext 的最后一个的路径（ext 为空时不限扩展名）；没有时为 null
     */
    public static String getUploadFilePath(String ext) {
        String[] upload = getLastUpload(ext);
        return upload == null ? null : upload[0];
    }

    /**
     * 当前请求上传的最后一个文件的扩展名（不含点）；没有上传文件时为 null
     */
    public static String getUploadFileExtension() {
        // Passing null to getLastUpload drops the extension filter, so the last uploaded file of
        // any type decides the result.
        String[] upload = getLastUpload(null);
        return upload == null ? null : FilenameUtils.getExtension(upload[1]);
    }

    /** 最后一个符合扩展名的上传文件：{临时文件路径, 原文件名} */
    private static String[] getLastUpload(String ext) {
        HttpServletRequest request = ServletActionContext.getRequest();
        // Only a request wrapped by Struts' multipart handling carries uploads, so any other
        // request yields null.
        if (!(request instanceof MultiPartRequestWrapper)) {
            return null;
        }
        MultiPartRequestWrapper multiWrapper = (MultiPartRequestWrapper) request;
        String[] upload = null;
        // Every file parameter is scanned and each match overwrites the previous one, so the last
        // match wins. For example, with uploads a.zip, b.ZIP and c.txt and ext "zip", the result
        // is b.ZIP, because the comparison ignores case.
        Enumeration<String> names = multiWrapper.getFileParameterNames();
        while (names != null && names.hasMoreElements()) {
            String name = names.nextElement();
            File[] files = multiWrapper.getFiles(name);
            String[] fileNames = multiWrapper.getFileNames(name);
            // The file and name arrays are walked in parallel and only up to the shorter of the
            // two lengths.
            for (int i = 0; files != null && fileNames != null && i < files.length && i < fileNames.length; i++) {
                if (StringUtils.isBlank(ext) || StringUtils.equalsIgnoreCase(ext, FilenameUtils.getExtension(fileNames[i]))) {
                    upload = new String[]{files[i].getPath(), fileNames[i]};
                }
            }
        }
        return upload;
    }

    // ------------------------------------------------------------------ archives

    /**
     * 解压 zip 文件到目录 destDir（没有时创建）
     *
     * @return 解压目录；压缩包不存在或无法读取时为 null
     */
    public static String unzip(File zipFile, String destDir) {
        // A missing path or a directory returns null before any output is written.
        if (zipFile == null || !zipFile.isFile()) {
            return null;
        }
        File dest = new File(destDir);
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile, ZIP_CHARSET);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Entry names are resolved against dest and compared as canonical paths. A name
                // such as "../x" throws, which ends the extraction with null. Files extracted
                // before that entry stay on disk.
                File target = new File(dest, entry.getName());
                if (!isInside(dest, target)) {
                    throw new IOException("entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are created for each file because an archive may list files
                // without separate directory entries.
                target.getParentFile().mkdirs();
                InputStream in = zip.getInputStream(entry);
                try {
                    FileUtils.copyInputStreamToFile(in, target);
                } finally {
                    IOUtils.closeQuietly(in);
                }
            }
            // Folders are created only for entries, so an archive with no entries leaves destDir
            // as it was.
            return dest.getAbsolutePath();
        } catch (IOException e) {
            log.error("cannot unzip " + zipFile + ": " + e.getMessage());
            return null;
        } finally {
            // Errors on close are ignored so they do not replace the result already chosen.
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String unzip(String zipFilePath, String destDir) {
        return unzip(new File(zipFilePath), destDir);
    }

    /**
     * 解压 rar 文件到目录 destDir（没有时创建）
     *
     * @return 解压目录；无法解压时为 null
     */
    public static String unRarFile(String rarFilePath, String destDir) {
        File dest = new File(destDir);
        // The target folder is created before extraction and remains even when extraction fails.
        dest.mkdirs();
        try {
            Junrar.extract(new File(rarFilePath), dest);
            return dest.getAbsolutePath();
        } catch (Exception e) {
            log.error("cannot unrar " + rarFilePath + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * 把目录 dir 下的全部文件（路径相对于 dir）压缩为 zipFilePath
     *
     * @return 是否压缩成功
     */
    public static boolean zip(String zipFilePath, File dir) {
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        ZipOutputStream out = null;
        try {
            // FileOutputStream replaces any existing file at zipFilePath.
            out = new ZipOutputStream(new FileOutputStream(zipFilePath));
            String base = dir.getCanonicalPath();
            // Only regular files are listed, so empty subfolders are not stored in the archive.
            for (File file : FileUtils.listFiles(dir, null, true)) {
                // The entry name is the canonical path minus the base and its separator, with
                // backslashes turned into slashes. For example, base /data/out and file
                // /data/out/a/b.txt give "a/b.txt".
                String name = file.getCanonicalPath().substring(base.length() + 1).replace('\\', '/');
                out.putNextEntry(new ZipEntry(name));
                FileUtils.copyFile(file, out);
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            log.error("cannot zip " + dir + ": " + e.getMessage());
            return false;
        } finally {
            // Closing the stream writes the zip's central directory, so the archive is complete
            // only after this point.
            IOUtils.closeQuietly(out);
        }
    }

    // ------------------------------------------------------------------ folders and files

    /**
     * 目录 dirPath（含子目录）下扩展名为 ext 的文件路径，加在 fileList 之后（fileList 为 null 时新建）
     */
    public static List<String> getFileName(String dirPath, String ext, List<String> fileList) {
        if (fileList == null) {
            fileList = new ArrayList<String>();
        }
        // Paths are appended in the walker's order: sorted within each folder, with a subfolder's
        // files at that subfolder's position.
        for (File file : listFiles(dirPath, ext, true)) {
            fileList.add(file.getAbsolutePath());
        }
        return fileList;
    }

    /**
     * 目录 dirPath 下扩展名为 ext 的文件，每个一项：filename 为不含扩展名的文件名，filepath 为路径；
     * 加在 fileMapList 之后（为 null 时新建）
     *
     * @param recursive 是否查找子目录
     */
    public static List<HashMap<String, String>> getFileMapList(String dirPath, String ext,
                                                               List<HashMap<String, String>> fileMapList, boolean recursive) {
        if (fileMapList == null) {
            fileMapList = new ArrayList<HashMap<String, String>>();
        }
        for (File file : listFiles(dirPath, ext, recursive)) {
            HashMap<String, String> fileMap = new HashMap<String, String>();
            // getBaseName drops only the last extension, so "plan.v2.dwg" becomes "plan.v2".
            fileMap.put("filename", FilenameUtils.getBaseName(file.getName()));
            fileMap.put("filepath", file.getAbsolutePath());
            fileMapList.add(fileMap);
        }
        return fileMapList;
    }

    private static List<File> listFiles(String dirPath, String ext, boolean recursive) {
        List<File> list = new ArrayList<File>();
        // A null path, a path that is not a directory or an unreadable directory gives null from
        // listFiles, and therefore an empty list.
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files != null) {
            // Sorting uses File's path ordering, which keeps results stable between calls on the
            // same tree.
            java.util.Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory()) {
                    if (recursive) {
                        list.addAll(listFiles(file.getPath(), ext, true));
                    }
                } else if (StringUtils.isBlank(ext) || StringUtils.equalsIgnoreCase(ext, FilenameUtils.getExtension(file.getName()))) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    /**
     * 目录 dirPath（含子目录）下名为 fileName 的文件的路径；没有时为 null
     */
    public static String findFileByName(String dirPath, String fileName) {
        for (File file : listFiles(dirPath, null, true)) {
            // The match is exact and case-sensitive. The first file in sorted depth-first order
            // wins.
            if (file.getName().equals(fileName)) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    /** 删除目录及其下全部内容 */
    public static boolean deleteDirectory(String dirPath) {
        File dir = new File(dirPath);
        // A missing folder returns false without trying a delete.
        if (!dir.exists()) {
            return false;
        }
        try {
            FileUtils.deleteDirectory(dir);
            return true;
        } catch (IOException e) {
            log.error("cannot delete " + dirPath + ": " + e.getMessage());
            return false;
        }
    }

    /** 删除目录及其下全部内容 */
    public static boolean DeleteFolder(String dirPath) {
        return deleteDirectory(dirPath);
    }

    /** 删除文件 */
    public static boolean deleteFile(String filePath) {
        // Returns false for null, for a missing path and for a directory, and true only when the
        // delete itself succeeds.
        return filePath != null && new File(filePath).isFile() && new File(filePath).delete();
    }

    /**
     * 把 CAD 文件复制到本应用的 common/temp 目录下，使其可由地址访问
     *
     * @param fileName 复制后的文件名，为空时另取一个不重复的名称
     * @return 复制后的文件名；失败时为 null
     */
    public static String copyCadFile(String filePath, String fileName, HttpServletRequest request) {
        if (StringUtils.isBlank(fileName)) {
            // The generated name keeps the source's extension, falling back to "dwg" when there is
            // none. For example, "/x/site" becomes "<uuid>.dwg".
            fileName = UUIDGenerator.generate() + "." + StringUtils.defaultIfEmpty(FilenameUtils.getExtension(filePath), "dwg");
        }
        File target = new File(PublicUtil.getProjectPath(request) + File.separator + "common" + File.separator + "temp", fileName);
        try {
            FileUtils.copyFile(new File(filePath), target);
            // Only the file name is returned. Callers combine it with the common/temp folder
            // themselves.
            return target.getName();
        } catch (IOException e) {
            log.error("cannot copy " + filePath + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * 平台目录下的配置目录：平台主目录 + "conf/" + path
     */
    public static String getEgovHomePath(String path) {
        // No separator is added between the home path and "conf/", so the platform home value must
        // already end with one. A leading "/" on path is removed, and null counts as empty. For
        // example, home "/opt/egov/" with "/buildland/print" gives
        // "/opt/egov/conf/buildland/print".
        return AppConfig.getEgovHome() + "conf/" + StringUtils.removeStart(StringUtils.defaultString(path), "/");
    }

    /**
     * 把平台配置目录 conf/buildland/print/&lt;fr3Dir&gt;/ 下的打印模板 fr3Name 复制到本应用的
     * common/print/&lt;fr3Dir&gt;/ 下，供打印控件按地址取用
     *
     * @return 是否复制成功（模板不存在或名称越出目录时为 false）
     */
    public static boolean buildFr3File(String fr3Dir, String fr3Name, HttpServletRequest request) {
        if (StringUtils.isBlank(fr3Name)) {
            return false;
        }
        // For example, fr3Dir "tdgy" with fr3Name "a.fr3" gives "tdgy/a.fr3". The same relative
        // path is used under both the source and the target root.
        String subPath = StringUtils.isBlank(fr3Dir) ? fr3Name : fr3Dir + File.separator + fr3Name;
        File printDir = new File(getEgovHomePath("buildland/print"));
        File source = new File(printDir, subPath);
        File webDir = new File(PublicUtil.getProjectPath(request) + File.separator + "common" + File.separator + "print");
        File target = new File(webDir, subPath);
        try {
            // The source must be an existing file, and both paths must resolve canonically inside
            // their roots. A name such as "../x.fr3" therefore gives false instead of copying.
            if (!source.isFile() || !isInside(printDir, source) || !isInside(webDir, target)) {
                return false;
            }
            FileUtils.copyFile(source, target);
            return true;
        } catch (IOException e) {
            log.error("cannot copy " + source + ": " + e.getMessage());
            return false;
        }
    }

    private static boolean isInside(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        // A separator is appended to the base so that "/a/print2" does not count as inside
        // "/a/print". The folder itself does not count as inside either.
        return file.getCanonicalPath().startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    // ------------------------------------------------------------------ file centre

    /**
     * 项目在文件中心（WORK_FLOW_STUFF 空间）的目录下名为 folderName 的子目录，没有时创建
     *
     * @return 该目录的节点 id
     */
    public static Integer createFileCenterFolder(String proid, String folderName) {
        NodeService nodeService = PlatformHelper.getNodeService();
        // The lookup runs from the WORK_FLOW_STUFF space to the node named by proid and then to
        // the folder. It passes true at each level, the same flag that getOrCreateNode passes.
        Space space = nodeService.getWorkSpace("WORK_FLOW_STUFF", true);
        Node prjNode = nodeService.getNode(space.getId(), proid, true);
        return getOrCreateNode(prjNode.getId(), folderName, nodeService).getId();
    }

    /** 节点 parentId 下名为 name 的节点，没有时创建 */
    public static Node getOrCreateNode(Integer parentId, String name, NodeService nodeService) {
        return nodeService.getNode(parentId, name, true);
    }

    /**
     * 节点中是否有文件：name 为空时有任一文件即可，否则文件名或其所在目录名含 name
     */
    public static boolean checkHasFile(List<Node> nodeList, String name) {
        if (nodeList == null) {
            return false;
        }
        // Nodes are indexed by id so each file's parent name can be found. A parent that is absent
        // from nodeList is treated as having no name.
        Map<Integer, Node> nodeMap = new HashMap<Integer, Node>();
        for (Node node : nodeList) {
            nodeMap.put(node.getId(), node);
        }
        for (Node node : nodeList) {
            // Only file nodes count. Folders are used only as parents to match against.
            if (node.getType() != Node.TYPE_FILE) {
                continue;
            }
            Node parent = nodeMap.get(node.getParentId());
            // The match is a substring test on the file name or the parent's name. For example,
            // name "红线" matches a file inside a folder named "红线图".
            if (StringUtils.isBlank(name) || StringUtils.contains(node.getName(), name)
                    || (parent != null && StringUtils.contains(parent.getName(), name))) {
                return true;
            }
        }
        return false;
    }
}
