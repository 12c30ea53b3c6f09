package com.quabebex.datatransfer.copymydata.models

// Element type of ChoosedFilesViewModel's file list; nothing reads a member of it.
class ModelFileTransfer
