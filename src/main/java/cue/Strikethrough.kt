package cue

// A span that strikes its text through.
class Strikethrough
