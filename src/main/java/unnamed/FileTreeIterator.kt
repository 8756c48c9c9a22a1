/*
 * Walks a file tree using an explicit stack of nodes, one per directory being visited. The top
 * node hands out its next file; exhausted nodes are popped, and subdirectories are pushed until
 * maxDepth is reached. Each computeNext either stores a file in nextValue and sets state to 1, or
 * sets state to 2 when the stack is empty.
 */
package unnamed

import java.io.File
import java.util.ArrayDeque

class FileTreeIterator(val config: FileTreeWalk) : BaseIterator(0) {

    val stack = ArrayDeque<RootedFileStore>()

    init {
        val fileTreeWalk = config.root

        if (fileTreeWalk.isDirectory) {
            val fileWalkDirectory = createNode(fileTreeWalk)
            stack.push(fileWalkDirectory)
        } else if (fileTreeWalk.isFile) {
            val singleFileNode = SingleFileNode(fileTreeWalk)
            stack.push(singleFileNode)
        } else {
            // A root that is neither a directory nor a file, such as a missing path, yields no
            // files.
            state = 2
        }

    }

    override fun computeNext() {


        var file: File? = null

        while (true) {
            val topNode = stack.peek() ?: break

            file = topNode.resolveFile()
            if (file == null) {
                // The node is exhausted: drop it and continue with its parent.
                stack.pop()
                continue
            }

            // Stop at the node's own root, at non-directories and at the depth limit; otherwise descend.
            if (file == topNode.root || !file.isDirectory || stack.size >= config.maxDepth) {
                break
            }

            // With maxDepth 1, the stack holds one node, so subdirectories of the root are
            // returned but never entered.
            stack.push(createNode(file))
        }

        // file stays null only when the stack has emptied, which ends the walk.
        if (file != null) {
            nextValue = file
            state = 1
            return
        }
        state = 2
    }

    /**
     * The walk direction only chooses which node type is pushed; both node types receive this
     * iterator.
     */
    fun createNode(file: File): RootDirBase {
        return when (config.direction) {
            FileWalkDirection.TOP_DOWN -> {
                TopDownDirectoryNode(this, file)
            }

            FileWalkDirection.BOTTOM_UP -> {
                FileWalkDirectory(this, file)
            }
        }
    }
}
