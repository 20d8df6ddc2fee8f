package section;

import com.chad.library.adapter.base.entity.JSectionEntity;

import cn.renletix.module.model.FileInfoWrap;

/**
 * One row of the exported-file list: a date header (header set, fileInfo null) or a file.
 */
public final class FileSection extends JSectionEntity {
    public final boolean isHeader;
    public final String header;
    public final FileInfoWrap fileInfo;

    public FileSection(String header) {
        this.isHeader = true;
        this.header = header;
        this.fileInfo = null;
    }

    public FileSection(FileInfoWrap fileInfo) {
        this.isHeader = false;
        this.header = "";
        this.fileInfo = fileInfo;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
